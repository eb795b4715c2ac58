package com.solbetra.eskamobile;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.solbetra.eskamobile";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.0.0138";
  public static final int VERSION_CODE = 100138;
}
