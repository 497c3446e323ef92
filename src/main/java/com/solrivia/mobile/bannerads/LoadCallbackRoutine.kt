/*
 * Runs the view's load with the stored size and parameters, then hands its result to the callback.
 */
package com.solrivia.mobile.bannerads

import com.solrivia.mobile.LoadParams
import com.solrivia.mobile.ads.AdService
import com.solrivia.mobile.ads.AdSize

private class LoadCallbackRoutine(
    private val callback: (AdService.LoadResult) -> Unit,
    private val view: BannerView,
    private val adSize: AdSize,
    private val loadParams: LoadParams,
) {
    suspend fun run() {
        // When load throws, the callback is not called and the exception reaches the caller of
        // run.
        callback(view.load(adSize, loadParams))
    }
}
