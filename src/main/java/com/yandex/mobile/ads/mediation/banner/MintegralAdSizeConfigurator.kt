/*
 * Chooses banner dimensions from the server and local width and height values in the mediation
 * data. It keeps them only if they fit the current screen, measured in dips. The server pair is
 * used only when all four values exist and the local size is at least as large in both dimensions.
 * Otherwise the local pair is used, even if it is null. A null result means no usable size.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context
import com.yandex.mobile.ads.banner.AdSize
import com.yandex.mobile.ads.mediation.base.MintegralMediationDataParser
import com.yandex.mobile.ads.mediation.base.MintegralScreenSizeProvider

internal class MintegralAdSizeConfigurator(
    private val mintegralScreenSizeProvider: MintegralScreenSizeProvider = MintegralScreenSizeProvider()
) {

    fun calculateAdSize(
        context: Context,
        mediationDataParser: MintegralMediationDataParser,
    ): AdSize? {
        val serverAdWidth = mediationDataParser.parseServerAdWidth()
        val serverAdHeight = mediationDataParser.parseServerAdHeight()
        val localAdWidth = mediationDataParser.parseLocalAdWidth()
        val localAdHeight = mediationDataParser.parseLocalAdHeight()
        val adWidth: Int?
        val adHeight: Int?

        if (shouldUseServerAdSize(serverAdWidth, serverAdHeight, localAdWidth, localAdHeight)) {
            adWidth = serverAdWidth
            adHeight = serverAdHeight
        } else {
            adWidth = localAdWidth
            adHeight = localAdHeight
        }

        return configureAdSize(context, adWidth = adWidth, adHeight = adHeight)
    }

    private fun shouldUseServerAdSize(
        serverAdWidth: Int?,
        serverAdHeight: Int?,
        localAdWidth: Int?,
        localAdHeight: Int?,
    ): Boolean {
        // For example, server 320x50 with local 320x100 picks the server size, while local 300x250
        // against server 320x50 fails on width (300 < 320) and falls back to local.
        return serverAdWidth != null
                && serverAdHeight != null
                && localAdWidth != null
                && localAdHeight != null
                && localAdWidth >= serverAdWidth
                && localAdHeight >= serverAdHeight
    }

    private fun configureAdSize(
        context: Context,
        adWidth: Int?,
        adHeight: Int?,
    ): AdSize? = if (adWidth != null && adHeight != null && isAdInScreenBounds(context, adWidth, adHeight)) {
        AdSize(adWidth, adHeight)
    } else {
        null
    }

    private fun isAdInScreenBounds(context: Context, adWidth: Int, adHeight: Int): Boolean {
        val screenWidth = mintegralScreenSizeProvider.getScreenWidth(context)
        val screenHeight = mintegralScreenSizeProvider.getScreenHeight(context)

        // Both bounds are inclusive, so a 360-dip-wide ad fits a 360-dip-wide screen.
        return adWidth <= screenWidth && adHeight <= screenHeight
    }
}
