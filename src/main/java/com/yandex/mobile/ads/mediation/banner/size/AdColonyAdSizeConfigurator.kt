/*
 * Picks the banner size passed to the AdColony SDK from the mediation data. Server width and
 * height are used when both are present; otherwise the local pair is used. The chosen pair becomes
 * an AdColonyAdSize only if both values exist and fit the screen in dp; otherwise the result is
 * null.
 */
package com.yandex.mobile.ads.mediation.banner.size

import com.adcolony.sdk.AdColonyAdSize
import com.yandex.mobile.ads.mediation.base.AdColonyMediationDataParser

internal class AdColonyAdSizeConfigurator internal constructor(
    private val bannerSizeUtils: AdColonyBannerSizeUtils = AdColonyBannerSizeUtils(),
) {

    fun calculateAdSize(mediationDataParser: AdColonyMediationDataParser): AdColonyAdSize? {
        val serverAdWidth = mediationDataParser.parseServerAdWidth()
        val serverAdHeight = mediationDataParser.parseServerAdHeight()
        val localAdWidth = mediationDataParser.parseLocalAdWidth()
        val localAdHeight = mediationDataParser.parseLocalAdHeight()

        // The server size needs both values, so a server width of 320 with no height falls back
        // wholly to the local pair.
        return if (shouldUseServerAdSize(serverAdWidth = serverAdWidth, serverAdHeight = serverAdHeight)) {
            configureAdSize(adWidth = serverAdWidth, adHeight = serverAdHeight)
        } else {
            configureAdSize(adWidth = localAdWidth, adHeight = localAdHeight)
        }
    }

    private fun configureAdSize(adWidth: Int?, adHeight: Int?): AdColonyAdSize? {
        return if (adWidth != null && adHeight != null) {
            // Sizes that do not fit on the screen are not used.
            val bannerSize = AdColonyBannerSize(width = adWidth, height = adHeight)
            // The screen is measured in dp. For example, 1080 px at density 2.625 gives 411, so a
            // width of 468 is rejected.
            if (bannerSizeUtils.isBannerFitInScreenBounds(bannerSize)) {
                AdColonyAdSize(adWidth, adHeight)
            } else {
                null
            }
        } else {
            null
        }
    }

    private fun shouldUseServerAdSize(serverAdWidth: Int?, serverAdHeight: Int?): Boolean {
        return serverAdWidth != null && serverAdHeight != null
    }
}
