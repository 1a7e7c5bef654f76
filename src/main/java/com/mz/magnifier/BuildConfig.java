package com.mz.magnifier;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.mz.magnifier";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 7;
  public static final String VERSION_NAME = "1.0.7.56b0909.12-05";
  public static final String VERSION_NAME_SORT = "1.0.7";
  public static final String API_DOMAIN = "http://www.magnifier-api.example";
}
