package com.ixnetix.mfsmcl;

/** The build's constants, as the Android build would write them for the "xiaomi" flavour. */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ixnetix.mfsmcl";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "xiaomi";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
}
