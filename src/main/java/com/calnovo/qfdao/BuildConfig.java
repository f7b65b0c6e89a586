package com.calnovo.qfdao;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.calnovo.qfdao";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 2010;
  public static final String VERSION_NAME = "2.0.10";
  public static final String OAK = "YOUR_OAK";
  public static final String UTSVersion = "33433030443231";
}
