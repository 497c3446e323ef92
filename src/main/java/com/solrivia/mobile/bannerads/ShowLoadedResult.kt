/*
 * Shows a finished load on the banner view using the given ad size.
 */
package com.solrivia.mobile.bannerads

import com.solrivia.mobile.ads.AdService
import com.solrivia.mobile.ads.AdSize

private class ShowLoadedResult(
    private val view: BannerView,
    private val adSize: AdSize,
    private val result: AdService.Result,
) {
    suspend fun run() {
        // The cast requires a Success result. Any other Result throws ClassCastException before
        // show is reached.
        val prepared = (result as AdService.Result.Success).loadResult
        view.show(adSize, prepared)
    }
}
