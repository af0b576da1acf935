package com.uf1688.waterfilter;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.uf1688.waterfilter";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 12;
  public static final String VERSION_NAME = "1.3.8";
  public static final String SERVER_URL = "https://api.vendor.example/api/v2/";
  public static final String PORTAL_URL = "http://test.portal.vendor.example/web/";
  public static final String SERVER_URL_H5 = "http://api.test.vendor.example/";
}
