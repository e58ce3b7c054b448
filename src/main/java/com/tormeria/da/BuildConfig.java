package com.tormeria.da;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.tormeria.da";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "zh";
  public static final int VERSION_CODE = 2022091516;
  public static final String VERSION_NAME = "zh_1.0.5";
  public static final String TEST_VERSION_NAME = "test_2022091516";
  public static final boolean isOverseas = false;
}
