/*
 * Outcomes passed to the show callback, each with a fixed numeric id.
 */
package com.lannetia.ads.presentation.interstitial

enum class ShowInterstitialResult(val id : Int) {
    AD_OPEN(0),
    AD_DISMISSED(1),
    ERROR(2),
    UNDEFINED(3)
}
