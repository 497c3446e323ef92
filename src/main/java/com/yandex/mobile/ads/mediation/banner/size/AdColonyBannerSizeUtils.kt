package com.yandex.mobile.ads.mediation.banner.size

import android.content.res.Resources
import android.util.DisplayMetrics

import kotlin.math.roundToInt

/**
 * Looks for the largest ad size among the supported sizes
 * that fit right into the requested size.
 * The algorithm tries to find maximum size right into the requested bounds,
 * or reports there is no supported size that can be used.
 */
internal class AdColonyBannerSizeUtils {

    /**
     * Compares in dp: screen pixels are divided by density and rounded. For example, 1080 px at
     * density 2.625 gives 411 dp.
     */
    fun isBannerFitInScreenBounds(requested: AdColonyBannerSize): Boolean {
        // System resources are not tied to any Context, so the whole display is used.
        val displayMetrics = Resources.getSystem().displayMetrics
        val density = displayMetrics.density
        val widthPixels = displayMetrics.widthPixels
        val heightPixels = displayMetrics.heightPixels
        return requested.isFitIn(
                outerWidth = (widthPixels / density).roundToInt(),
                outerHeight = (heightPixels / density).roundToInt())
    }

    fun findLargestSupportedSize(
        requested: AdColonyBannerSize,
        supported: Collection<AdColonyBannerSize>
    ): AdColonyBannerSize? {
        // Keeps sizes no larger than requested in either dimension and returns the one with the
        // largest area. Ties go to the first in iteration order. Gives null if none fit or the
        // collection is empty.
        return supported
                .filter { it.isFitIn(requested.width, requested.height) }
                .maxByOrNull { it.area }
    }
}
