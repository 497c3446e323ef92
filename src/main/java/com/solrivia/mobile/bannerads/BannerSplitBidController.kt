/*
 * Runs split bidding for banners through SplitBidFlow. A bid asks the flow for a result and wraps
 * each success in a ShowDescriptor with its ad size, and load then passes a won bid to the flow.
 * The flow reports renders through onRender and errors through onFailed. Both are read only when
 * invoked, so they can be set after construction. Destroy sets a flag the flow can poll and clears
 * its state.
 */
package com.solrivia.mobile.bannerads

import com.solrivia.mobile.BidResult
import com.solrivia.mobile.SplitBidFlow
import com.solrivia.mobile.ads.AdService
import com.solrivia.mobile.ads.AdSize
import com.solrivia.mobile.solriviaNowMs

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class BannerSplitBidController(
    private val adService: AdService,
    private val scope: CoroutineScope
) {
    private companion object {
        /**
         * Uncaught failures in launched coroutines are printed instead of going to the default
         * handler.
         */
        val crashHandler = CoroutineExceptionHandler { _, e -> e.printStackTrace() }
    }

    /**
     * The default scope runs on the main thread, and SupervisorJob keeps one failed child, such as
     * a log send, from cancelling the others.
     */
    constructor(adService: AdService) : this(
        adService,
        CoroutineScope(Dispatchers.Main + CoroutineName("SolriviaBannerSplitBid") + SupervisorJob() + crashHandler)
    )

    /**
     * Volatile so that the destroyed check handed to the flow sees a write made by destroy on
     * another thread.
     */
    @Volatile
    private var isDestroyed = false
    private val flow = SplitBidFlow<ShowDescriptor>(
        scope,
        adService,
        ::flowLog,
        { isDestroyed },
        { error -> onFailed?.invoke(error) },
        { requestId, descriptor -> onRender?.invoke(requestId, descriptor) }
    )

    var onRender: ((requestId: String, descriptor: ShowDescriptor) -> Unit)? = null
    var onFailed: ((String) -> Unit)? = null

    internal class ShowDescriptor(
        val adSize: AdSize,
        val result: AdService.Result.Success
    )

    suspend fun bid(params: AdService.LoadParams): BidResult {
        /**
         * When the params carry no size, it falls back to BANNER_320x50: a null adSize gives a
         * 320x50 descriptor.
         */
        return flow.bid(params) { result ->
            ShowDescriptor(adSize = params.adSize ?: AdSize.BANNER_320x50, result = result)
        }
    }

    fun bid(loadParams: AdService.LoadParams, callback: (BidResult) -> Unit) {
        // Callback form: the flow runs the suspending bid above and hands its BidResult to
        // callback.
        flow.bid(callback) { bid(loadParams) }
    }

    fun destroy() {
        // A second call returns here, so the flow is cleared only once.
        if (isDestroyed) return
        isDestroyed = true
        flow.clear()
    }

    fun load(bidResult: BidResult.Success) {
        flow.load(bidResult)
    }

    internal suspend fun <R> renderGuard(onError: suspend (Throwable) -> R, render: suspend () -> R) =
        flow.renderGuard(onError, render)

    private fun flowLog(event: String, detail: String? = null) {
        // The time is taken before launching, so the log records when the event happened, not when
        // the coroutine ran.
        val ts = solriviaNowMs()
        scope.launch { adService.sendLog(event, null, null, ts, detail) }
    }

    internal suspend fun routeDisplayTracking(bid: String) {
        // A false result is only logged; it is not thrown or passed to onFailed.
        val evalOk = adService.setDisplayedBid(bid)
        if (!evalOk) flowLog("bidding-load", "setDisplayedBid evaluate failed")
    }
}
