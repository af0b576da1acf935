// Stand-in for the 7moor customer-service SDK (com.m7.imkfsdk), whose chat server is not rebuilt
// here: starting a chat only says that the service cannot be reached.
package com.m7.imkfsdk;

import android.app.Activity;
import android.widget.Toast;

public class KfStartHelper {
    private final Activity activity;

    public KfStartHelper(Activity activity) {
        this.activity = activity;
    }

    public void initSdkChat(String accessId, String userName, String userId) {
        Toast.makeText(activity, "客服暂时无法连接", Toast.LENGTH_SHORT).show();
    }
}
