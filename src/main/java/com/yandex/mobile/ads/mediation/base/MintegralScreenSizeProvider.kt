/*
 * Reports the screen size in density-independent pixels, read from the context's display metrics.
 * The ad size configurator compares requested ad sizes against it.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import kotlin.math.roundToInt

internal class MintegralScreenSizeProvider {

    fun getScreenHeight(context: Context): Int {
        return pixelsToDips(context, getScreenHeightInPixels(context))
    }

    fun getScreenWidth(context: Context): Int {
        return pixelsToDips(context, getScreenWidthInPixels(context))
    }

    private fun getScreenHeightInPixels(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }

    private fun getScreenWidthInPixels(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    private fun pixelsToDips(context: Context, pixels: Int): Int {
        val density = context.resources.displayMetrics.density
        // For example, 1080 px at density 2.625 gives 411.43, which rounds to 411 dips.
        return (pixels / density).roundToInt()
    }
}
