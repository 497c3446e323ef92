/*
 * Names each integration and derives its platform and mediation labels. Mediation plugins report
 * "android" as their platform, and the non-mediation entries fall back to "sdk" as their source.
 */
package com.solrivia.mobile

/**
 * Supported SDK plugin integrations
 */
enum class SdkPlugin(val pluginName: String) {
    SDK("sdk"),
    ANDROID("android"),
    IOS("ios"),
    APPLOVIN("applovin"),
    IRONSOURCE("ironsource"),
    ADMOB("admob"),
    GAM("gam");

    val developmentPlatform: String get() = when(this) {
        GAM, ADMOB, APPLOVIN, IRONSOURCE -> "android"
        else -> pluginName
    }

    val mediationSource: String get() = when(this) {
        ADMOB -> "googleadmob"
        GAM -> "googleadmanager"
        APPLOVIN -> "applovinmax"
        IRONSOURCE -> "unitylevelplay"
        else -> "sdk"
    }
}
