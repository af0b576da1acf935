// Stand-in for Tencent Bugly Beta (com.tencent.bugly.beta), an update service that is not rebuilt
// here.
package com.tencent.bugly.beta;

public class UpgradeInfo {
    public int versionCode;
}
