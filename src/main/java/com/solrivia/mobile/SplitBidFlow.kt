package com.solrivia.mobile

import com.solrivia.mobile.ads.AdService
import com.solrivia.mobile.interstitialads.rethrowToHost
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * The split bid flow over an [AdService]: bid (load the ad and hold it as pending),
 * the pending guard, bidding-log entries, the single load and load-failure reporting.
 */
internal class SplitBidFlow<T>(
    private val scope: CoroutineScope,
    private val adService: AdService,
    private val flowLog: (reason: String, message: String?) -> Unit,
    private val isDestroyed: () -> Boolean,
    private val onFailed: (String) -> Unit,
    /** Starts rendering the descriptor consumed for a request. */
    private val startRender: (requestId: String, descriptor: T) -> Unit,
    /** Returns null to proceed, otherwise the load-failure reason to report. */
    private val loadBlocked: () -> String? = { null },
) {

    /** One-shot publisher callback: at most one invocation (first answer wins). */
    class OneShotAnswer(private val callback: (BidResult) -> Unit) {
        private val lock = SyncLock()
        private var answered = false
        operator fun invoke(result: BidResult) {
            // The flag is flipped under the lock so concurrent results race safely; only the first
            // caller proceeds, and the callback runs outside the lock.
            if (lock.withLock { if (answered) false else { answered = true; true } })
                // A throwing publisher callback is swallowed so it cannot fail the bid coroutine
                // or its completion handler.
                runCatching { callback(result) }
        }
    }

    companion object {
        const val WON_BID_PENDING_ERROR = "previous won bid is pending load"
        const val DESTROYED_ERROR = "Instance is destroyed"
    }

    private val registry = SplitBidRegistry<T>(
        scope,
        flowLog,
        notifyLoss = { requestId, reason, price ->
            check(adService.notifyBidLoss(requestId, reason, price)) { "evaluate failed" }
        },
        notifyWin = { check(adService.notifyBidWin(it)) { "evaluate failed" } },
        releaseSession = { check(adService.releaseBid(it)) { "evaluate failed" } },
    )

    // -------- Callback API --------

    /** Runs [doBid] in [scope] and answers [callback] once; a cancelled bid answers
     *  with [DESTROYED_ERROR]. */
    fun bid(callback: (BidResult) -> Unit, doBid: suspend () -> BidResult) {
        val answer = OneShotAnswer(callback)
        if (isDestroyed()) {
            answer(BidResult.Failure(DESTROYED_ERROR))
            return
        }
        // If the launch completes normally the answer was already given inside the body; on
        // cancellation or failure the one-shot guard still lets exactly one failure reach the
        // callback.
        scope.launch { answer(doBid()) }.invokeOnCompletion { cause ->
            when (cause) {
                null -> {}
                is CancellationException -> answer(BidResult.Failure(DESTROYED_ERROR))
                else -> answer(BidResult.Failure(cause.message ?: "bid failed"))
            }
        }
    }

    fun load(bidResult: BidResult.Success) {
        if (isDestroyed()) {
            // Cancellation is passed through unchanged; any other publisher exception is logged
            // and handed to the host.
            try {
                onFailed(DESTROYED_ERROR)
            } catch (cause: CancellationException) {
                throw cause
            } catch (cause: Throwable) {
                flowLog("publisher-callback-threw", "onFailed: ${cause.message}")
                rethrowToHost(cause)
            }
            return
        }
        val blocked = loadBlocked()
        if (blocked != null) {
            // Load failures are reported from a coroutine because reportLoadError suspends and
            // load itself does not.
            scope.launch { reportLoadError(blocked) }
            return
        }
        val requestId = bidResult.responseData.requestId
        if (requestId == null) {
            scope.launch { reportLoadError("Load failure: invalid bidResult, requestId is null") }
            return
        }
        // Consuming removes the pending entry, so a second load for the same request finds nothing
        // and reports a failure.
        val descriptor = registry.consume(requestId)
        if (descriptor == null) {
            scope.launch { reportLoadError("Load failure: loaded result not found for request $requestId") }
            return
        }
        flowLog("bidding-load-start", null)
        startRender(requestId, descriptor)
    }

    /** Per-render-attempt catch net: a throwing render reports the load failure and
     *  returns the result of [onError]. */
    suspend fun <R> renderGuard(onError: suspend (Throwable) -> R, render: suspend () -> R): R =
        try {
            render()
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Throwable) {
            reportLoadError("Load failure: render failed: ${cause.message}")
            onError(cause)
        }

    /** Reports a failed load: logs the reason, notifies [onFailed], then the ad service. */
    suspend fun reportLoadError(reason: String) {
        flowLog("bidding-load", reason)
        try {
            onFailed(reason)
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Throwable) {
            flowLog("publisher-callback-threw", "onFailed: ${cause.message}")
            rethrowToHost(cause)
        }
        // The service hears of the error only after onFailed returns or is routed to the host.
        adService.onAdError(reason)
    }

    // -------- Suspend API --------

    /** The suspend bid: loads the ad from the service and holds it pending until [load]. */
    suspend fun bid(params: AdService.LoadParams, descriptorOf: (AdService.Result.Success) -> T): BidResult =
        if (isDestroyed()) BidResult.Failure(DESTROYED_ERROR) else scope.async {
            flowLog("bidding-bid-start", null)
            // Only one won bid may wait for load at a time; a second bid fails here before any ad
            // is loaded.
            if (registry.hasWonBidPending()) {
                BidResult.Failure(WON_BID_PENDING_ERROR).also { flowLog("bidding-bid-failure", WON_BID_PENDING_ERROR) }
            } else when (val r = adService.load(params)) {
                is AdService.Result.Success -> {
                    // A missing response info becomes an empty ResponseData, which then fails the
                    // null requestId check.
                    val data = r.loadResult.responseInfo ?: ResponseData()
                    val requestId = data.requestId
                    if (requestId == null) {
                        BidResult.Failure("requestId is null").also { flowLog("bidding-bid-failure", "requestId is null") }
                    } else {
                        // The expiry is normalised through BidTtl before the bid is stored or
                        // returned.
                        val bid = BidResult.Success(
                            data.copy(expSec = BidTtl.resolveSec(data.expSec)),
                        )
                        // A false return means the registry refused to hold this bid, so the
                        // loaded ad is released below as a loss rather than kept.
                        if (registry.put(requestId, descriptorOf(r), bid)) {
                            flowLog("bidding-bid-success", null); bid
                        } else {
                            // The rejected load is released with a bid loss.
                            scope.launch {
                                // The loss notice runs in its own coroutine so the caller gets its
                                // failure without waiting on the service.
                                runCatching { check(adService.notifyBidLoss(requestId, "expired", 0.0)) { "evaluate failed" } }
                                    .onSuccess { flowLog("bidding-bid-loss", "rejected") }
                                    .onFailure { flowLog("bidding-bid-loss", "failed: ${it.message}") }
                            }
                            BidResult.Failure(WON_BID_PENDING_ERROR).also { flowLog("bidding-bid-failure", WON_BID_PENDING_ERROR) }
                        }
                    }
                }
                is AdService.Result.Failure -> {
                    flowLog("bidding-bid-failure", r.error)
                    BidResult.Failure(r.error ?: "unknown error")
                }
            }
        }.await()

    /** Clears the pending registry. */
    fun clear() = registry.clear()
}
