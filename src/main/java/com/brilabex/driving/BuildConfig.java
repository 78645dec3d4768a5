package com.brilabex.driving;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "production";
  public static final String FLAVOR = "gms";
  public static final String LIBRARY_PACKAGE_NAME = "com.brilabex.driving";
  public static final String BUILD_ID = "CI: 1708591016882, 3, 44e73d92c529a0e447faa082dfe67d922e08f90c";
  public static final String LIB_VERSION = "2.5.6";
}
