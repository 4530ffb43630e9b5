package com.welsavel.qsm.wise.seller;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.welsavel.qsm.wise.seller";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "free";
  public static final int VERSION_CODE = 482;
  public static final String VERSION_NAME = "12.15.0";
  public static final boolean LOG_DEBUG = true;
  public static final int PRODUCT_TYPE = 2;
  public static final String LIBRARY_PACKAGE_NAME = "com.welsavel.qsm.wise.seller";
}
