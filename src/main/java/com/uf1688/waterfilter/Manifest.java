/*
 * Holds the app's custom push-receive permission name as a string constant.
 */
package com.uf1688.waterfilter;

public final class Manifest {
  public static final class permission {
    public static final String MIPUSH_RECEIVE = "com.uf1688.waterfilter.permission.MIPUSH_RECEIVE";
  }
}
