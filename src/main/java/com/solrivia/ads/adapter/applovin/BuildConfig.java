package com.solrivia.ads.adapter.applovin;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.solrivia.ads.adapter.applovin";
    public static final String BUILD_TYPE = "release";
    public static final String ADAPTER_VERSION = "2.2.3";
}
