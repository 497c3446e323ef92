/*
 * Interstitial lifecycle events used to choose which statistics call to send.
 */
package com.lannetia.ads.presentation.interstitial

enum class YandexInterstitialEvents(val eventName: String) {
    AD_LOADED("loaded"),
    AD_FAILED_TO_LOAD("error_loading"),
    AD_SHOWN("show"),
    AD_DISMISSED("dismissed_by_user"),
    AD_CLICK("click"),
    SUCCESSFULLY_SHOWN("successfully_shown")
}
