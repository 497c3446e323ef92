/*
 * Drives a full-screen ad through bidding, rendering in the background into a dialog, showing and
 * teardown, and reports each step to the publisher callbacks and the ad service log. The one-shot
 * load bids through AdService and, on success, stores a Deferred running loadDialog in
 * creativeJob. The split path reaches the same render through SplitBidFlow and startSplitRender.
 * show awaits whichever creativeJob is current, then either shows the dialog or reports a bad
 * creative. The flags adShowing, displayReported and closeReported are shared by these paths and
 * reset on each new load.
 */
package com.solrivia.mobile.interstitialads

import com.solrivia.mobile.BidResult
import com.solrivia.mobile.SolriviaMobileInternal
import com.solrivia.mobile.ClickManager
import com.solrivia.mobile.LoadParams
import com.solrivia.mobile.ResponseData
import com.solrivia.mobile.SplitBidFlow
import com.solrivia.mobile.TestModeHelper
import com.solrivia.mobile.ads.AdService
import com.solrivia.mobile.ads.AdSize
import com.solrivia.mobile.ads.CreativeLog
import com.solrivia.mobile.ads.DeviceDataService
import com.solrivia.mobile.ads.renderWithFallback
import com.solrivia.mobile.ads.scene.Scene
import com.solrivia.mobile.ads.scene.WebViewScene
import com.solrivia.mobile.solriviaNowMs
import com.solrivia.mobile.js.JavaScriptEngine
import com.solrivia.mobile.js.modules.AdViewController

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

import java.util.concurrent.CancellationException

/**
 * Base for interstitial formats: subclasses may override isRewarded and onClosed. The init block
 * wires the AdViewController so that scene switches and dismissals it requests reach this ad's
 * dialog.
 */
@Suppress("TooManyFunctions")
open class InterstitialAdBase internal constructor(
        internal val adDialog: AdDialog,
        adViewController: AdViewController,
        private val deviceDataService: DeviceDataService,
        private val javaScriptEngine: JavaScriptEngine,
        private val testModeHelper: TestModeHelper,
        private val clickManager: ClickManager,
) {

    // Publisher callbacks. Every invoke site catches a throwing callback,
    // logs it and hands it to the host; cancellation is passed through.
    var onLoaded: (() -> Unit)? = null
    /**
     * Receives an error string, for example "not loaded" from show when nothing was loaded.
     */
    var onFailed: ((String?) -> Unit)? = null
    var onDisplayed: (() -> Unit)? = null
    open var onClosed: (() -> Unit)? = null
    var onClicked: (() -> Unit)? = null

    // Main-thread scope for this ad; cancelled by the teardown in [destroy].
    internal val coroutineScope = CoroutineScope(
            Dispatchers.Main + CoroutineName("SolriviaInterstitialAdBase") +
                    SupervisorJob() + crashHandler,
    )

    // Detached teardown scope: outlives destroy() so onDestroy can still run
    // after the ad's own scope is cancelled.
    companion object {
        // Caps how long teardown waits for the service's onDestroy before the ad's scope is
        // cancelled and the engine closed anyway.
        private const val ON_DESTROY_TIMEOUT_MS = 2_000L
        // Returned by load, and by the split flow's loadBlocked check, while adShowing is true.
        private const val AD_SHOWING_ERROR = "Load failure: an ad is currently showing"

        // Prints uncaught exceptions from launched coroutines; with SupervisorJob one failed child
        // does not cancel its siblings.
        private val crashHandler = CoroutineExceptionHandler { _, e -> e.printStackTrace() }
        // Lives in the companion object, so it is shared by all instances and is never cancelled
        // by any destroy call.
        private val destroyScope = CoroutineScope(
                Dispatchers.Main + CoroutineName("SolriviaInterstitialDestroy") +
                        SupervisorJob() + crashHandler
        )
    }

    /**
     * Built on first use; destroy reads it, so destroying an ad that never used it constructs the
     * service there.
     */
    internal val adService by lazy {
        AdService(SolriviaMobileInternal.getInstance(), javaScriptEngine)
    }

    // Split bid/load flow; the public bid and load(bidResult) APIs delegate to it.
    private val splitBidFlow by lazy {
        // The lambdas read isDestroyed and adShowing each time they are called, so the flow always
        // sees current state rather than values captured at creation.
        SplitBidFlow<ShowDescriptor>(
                scope = coroutineScope,
                adService = adService,
                flowLog = { event, detail -> flowLog(event, detail) },
                isDestroyed = { isDestroyed },
                onFailed = { error -> onFailed?.invoke(error) },
                startRender = { requestId, showDescriptor -> startSplitRender(requestId, showDescriptor) },
                loadBlocked = { if (adShowing) AD_SHOWING_ERROR else null },
        )
    }

    /**
     * Wraps a successful bid so the split flow can later pass it to startSplitRender.
     */
    internal data class ShowDescriptor(val result: AdService.Result.Success)

    // Set once by [destroy].
    @Volatile
    private var isDestroyed = false

    // True while an ad is being shown; new loads are rejected meanwhile.
    @Volatile
    private var adShowing = false

    // `load` stores the async load job; `show` awaits it, then drives the dialog.
    @Volatile
    private var creativeJob: Deferred<AdDialog.LoadResult>? = null

    // Makes onDisplayed fire once per load.
    @Volatile
    private var displayReported = false

    // Makes onClosed fire once per load.
    @Volatile
    private var closeReported = false


    init {
        adViewController.onSwitch = { scene -> switchScene(scene) }
        adViewController.onDismiss = { dismiss() }
    }

    /** Runs the bid phase and delivers its result to [callback]. */
    fun bid(loadParams: LoadParams = LoadParams(), callback: (BidResult) -> Unit) {
        // Passes a suspend lambda that calls the suspending bid overload with the same params.
        splitBidFlow.bid(callback) { bid(loadParams) }
    }

    /** Loads the ad on [coroutineScope] and delivers the result to [callback]. */
    fun load(loadParams: LoadParams = LoadParams(), callback: (InterstitialLoadResult) -> Unit) {
        // The callback runs on Main inside coroutineScope; once destroy cancels that scope, a
        // pending callback never fires.
        coroutineScope.launch {
            callback.invoke(load(loadParams))
        }
    }

    /**
     * Bid-only: runs the bid phase through [SplitBidFlow].
     *
     * @see SplitBidFlow.bid
     */
    suspend fun bid(params: LoadParams = LoadParams()): BidResult {
        // Virtual screen size is cut to whole numbers by toInt, which truncates, so 411.4 by 891.9
        // becomes an AdSize of 411 by 891.
        val screenWidthAndHeight = deviceDataService.screenVirtualWidthAndHeight
        return splitBidFlow.bid(AdService.LoadParams.from(
                params.copy(testMode = testModeHelper.isTestMode(params.testMode)),
                AdSize(screenWidthAndHeight.first.toInt(), screenWidthAndHeight.second.toInt()),
                isRewarded,
                bidOnly = true,
        ), { result -> ShowDescriptor(result) })
    }

    /**
     * Bids and starts rendering the creative in the background; [show] awaits
     * that render.
     */
    suspend fun load(params: LoadParams = LoadParams()): InterstitialLoadResult {
        // Runs on coroutineScope so that state changes happen on Main; if destroy cancels the
        // scope, await throws CancellationException to the caller.
        return coroutineScope.async {
            // The check comes before any state is touched, so the showing ad's creativeJob and
            // flags stay intact.
            if (adShowing) {
                return@async InterstitialLoadFailure(error = AD_SHOWING_ERROR)
            }
            flowLog("bid-start")

            // Cancelling the previous render makes a later show await only this load's render;
            // resetting the flags lets this load report display and close again.
            creativeJob?.cancel()
            creativeJob = null
            displayReported = false
            closeReported = false

            val screenWidthAndHeight = deviceDataService.screenVirtualWidthAndHeight
            val adService = adService
            val adLoadResult = adService.load(
                    AdService.LoadParams.from(
                            params.copy(testMode = testModeHelper.isTestMode(params.testMode)),
                            AdSize(screenWidthAndHeight.first.toInt(), screenWidthAndHeight.second.toInt()),
                            isRewarded,
                    )
            )

            // On failure creativeJob stays null, so a following show reports "not loaded".
            when (adLoadResult) {
                is AdService.Result.Failure -> {
                    flowLog("bid-failure", adLoadResult.error)
                    InterstitialLoadFailure(error = adLoadResult.error ?: "unknown error")
                }

                is AdService.Result.Success -> {
                    flowLog("bid-success")
                    // load returns as soon as the bid succeeds, while the render keeps running;
                    // onLoaded fires later from loadDialog.
                    creativeJob = coroutineScope.async {
                        loadDialog(adLoadResult.loadResult)
                    }
                    // A missing responseInfo is replaced by an empty ResponseData.
                    InterstitialLoadSuccess(adLoadResult.loadResult.responseInfo ?: ResponseData())
                }
            }
        }.await()
    }

    /**
     * Logical-load entry point for a previously retrieved
     * [BidResult.Success]. Delegates to
     * [com.solrivia.mobile.SplitBidFlow.load].
     */
    fun load(bidResult: BidResult.Success) {
        // Not suspending: outcomes reach the publisher only through the callbacks wired into
        // SplitBidFlow.
        splitBidFlow.load(bidResult)
    }

    // Whether this ad is a rewarded format; `false` by default.
    open val isRewarded: Boolean = false

    /**
     * The events close over adLoadResult so that web clicks can look up their WebViewScene.
     */
    private fun buildDialogEvents(adLoadResult: AdService.LoadResult) = AdDialog.Events(
            onClick = { sceneIndex, elementIndex ->
                coroutineScope.launch {
                    adService.onSceneElementClick(sceneIndex, elementIndex)
                }
            },
            onWebViewClick = { sceneIndex, url ->
                flowLog("click")
                val webScene = adLoadResult.scenes?.getOrNull(sceneIndex) as? WebViewScene
                clickManager.processClick(
                        url,
                        webScene?.clickBrowser,
                        webScene?.aak,
                        webScene?.skadn,
                )
                coroutineScope.launch {
                    // The publisher hears about the click first, then the service gets the scene
                    // click and after that the ad click.
                    try {
                        onClicked?.invoke()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        flowLog("publisher-callback-threw", "onClicked: ${e.message}")
                        rethrowToHost(e)
                    }
                    adService.onSceneClick(sceneIndex, url)
                    adService.onAdClick()
                }
            },
            onError = { sceneIndex, error ->
                coroutineScope.launch {
                    adService.onSceneError(sceneIndex, error)
                }
            },
    )

    internal fun dismiss() = adDialog.dismiss()

    // Sends an interstitial flow event to the ad service log.
    internal fun flowLog(event: String, detail: String? = null) {
        // The timestamp is taken at the call, not when the launched coroutine runs, so the log
        // carries the event's own time.
        val occurred = solriviaNowMs()
        coroutineScope.launch {
            adService.sendLog(event, code = null, message = null, value = occurred, extra = detail)
        }
    }

    private suspend fun loadDialog(adLoadResult: AdService.LoadResult): AdDialog.LoadResult {
        flowLog("render-start")

        val events = buildDialogEvents(adLoadResult)
        // The scenes and fallback scene go to renderWithFallback, and each attempt loads the
        // dialog; a null result becomes a LoadFailure, so result is never null.
        val result = renderWithFallback(
                service = adService,
                plans = adLoadResult.scenes,
                fallback = adLoadResult.fallbackScene,
                isSuccess = { it is AdDialog.LoadSuccess },
                describeFailure = { (it as? AdDialog.LoadFailure)?.error },
        ) { withPayloads: List<Scene>? ->
            adDialog.load(
                    props = AdDialog.LoadProps(withPayloads),
                    events = events,
            )
        } ?: AdDialog.LoadFailure("render gave no result")

        when (result) {
            is AdDialog.LoadSuccess -> flowLog("render-success")
            is AdDialog.LoadFailure ->
                flowLog("render-failure", result.error)
        }

        // onLoaded and onAdLoad fire whether the render succeeded or failed; a failure only
        // surfaces when show reports it as a bad creative.
        try {
            onLoaded?.invoke()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            flowLog("publisher-callback-threw", "onLoaded: ${e.message}")
            rethrowToHost(e)
        }

        adService.onAdLoad()

        return result
    }

    // Logs a creative that failed to render, then reports the display and
    // close so the publisher still sees a complete display/close pair.
    internal suspend fun reportBadCreative(error: String) {
        // Display is reported before close; both are idempotent per load, so repeated render
        // errors never fire the callbacks twice.
        CreativeLog.badCreative(adService, error)
        reportDisplayed()
        reportClosed()
    }

    // Idempotent per load; always clears adShowing.
    internal fun reportClosed() {
        // Cleared before the guard so that even a repeated close call unblocks new loads.
        adShowing = false

        if (closeReported) {
            return
        }
        closeReported = true

        flowLog("close")
        try {
            onClosed?.invoke()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            flowLog("publisher-callback-threw", "onClosed: ${e.message}")
            rethrowToHost(e)
        }

        // The service hears about the close only after the publisher callback has run.
        coroutineScope.launch {
            adService.onAdClose()
        }
    }

    // Idempotent per load.
    internal fun reportDisplayed() {
        if (displayReported) {
            return
        }
        displayReported = true
        flowLog("impression")
        try {
            onDisplayed?.invoke()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            flowLog("publisher-callback-threw", "onDisplayed: ${e.message}")
            rethrowToHost(e)
        }
        coroutineScope.launch {
            adService.onAdDisplay()
        }
    }

    /**
     * Routes through [SplitBidFlow.renderGuard] so a throwing render ends as
     * an [AdDialog.LoadFailure].
     *
     * Sequence:
     *  1. Cancel any prior render Deferred.
     *  2. `setDisplayedBid(requestId)` on the ad service; a failed evaluation
     *     is only logged.
     *  3. Render the dialog on `coroutineScope` — `destroy` cancels it.
     */
    internal fun startSplitRender(requestId: String, showDescriptor: ShowDescriptor) {
        // Does the same reset as load: drops any earlier render and lets this render report
        // display and close afresh.
        creativeJob?.cancel()
        displayReported = false
        closeReported = false
        creativeJob = coroutineScope.async {
            splitBidFlow.renderGuard(
                    onError = { e -> AdDialog.LoadFailure(e.message ?: "render failed") },
            ) {
                // A failed setDisplayedBid is only logged; the dialog still renders.
                if (!adService.setDisplayedBid(requestId)) {
                    flowLog("bidding-load", "setDisplayedBid evaluate failed")
                }
                loadDialog(showDescriptor.result.loadResult)
            }
        }
    }

    internal fun switchScene(sceneIndex: Int) {
        flowLog("scene-switch", sceneIndex.toString())
        adDialog.switchScene(sceneIndex)
    }


    fun destroy() {
        // A second destroy call returns immediately.
        if (isDestroyed) return
        isDestroyed = true
        creativeJob?.cancel()
        creativeJob = null
        splitBidFlow.clear()
        // runCatching keeps an exception from the dialog's destroy from stopping the rest of the
        // teardown.
        runCatching { adDialog.destroy() }
        // Copied into locals that the detached coroutine captures, which keeps running after the
        // ad's own scope is cancelled.
        val ownScope = coroutineScope
        val adService = adService
        val javaScriptEngine = javaScriptEngine
        destroyScope.launch {
            try {
                // onDestroy is sent only when the engine has started; otherwise the teardown goes
                // straight to the finally block.
                if (javaScriptEngine.isStarted) {
                    withTimeout(ON_DESTROY_TIMEOUT_MS) {
                        adService.onDestroy()
                    }
                }
            } catch (e: CancellationException) {
                // A timeout from withTimeout arrives as a cancellation and is rethrown here, but
                // the finally block still runs.
                throw e
            } catch (e: Throwable) {
                e.printStackTrace()
            } finally {
                // Runs whether onDestroy finished, timed out or threw, so the ad's scope is always
                // cancelled and the engine always closed.
                ownScope.cancel("InterstitialAdBase destroyed")
                javaScriptEngine.close()
            }
        }
    }

    fun show() {
        flowLog("show-request")
        // Nothing loaded or loading: the failure is reported asynchronously and show returns
        // without setting adShowing.
        val creativeJob = creativeJob ?: run {
            coroutineScope.launch {
                flowLog("render-failure", "not loaded")
                try {
                    onFailed?.invoke("not loaded")
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    flowLog("publisher-callback-threw", "onFailed: ${e.message}")
                    rethrowToHost(e)
                }
                adService.onAdError("not loaded")
            }
            return
        }

        // Set before awaiting the render, so new loads are blocked from the moment show is called.
        adShowing = true

        coroutineScope.launch {
            try {
                // Suspends until the render finishes; if a later load or destroy cancelled it,
                // await throws and the catch clears adShowing.
                when (val loadResult = creativeJob.await()) {
                    // Dialog close, display and error map to the idempotent reporters; the error
                    // path launches a coroutine because reportBadCreative suspends.
                    AdDialog.LoadSuccess -> adDialog.show(
                            props = AdDialog.ShowProps(),
                            events = AdDialog.ShowEvents(
                                    onDialogClose = { reportClosed() },
                                    onDisplayed = { reportDisplayed() },
                                    onError = { error -> coroutineScope.launch { reportBadCreative(error) } },
                            )
                    )

                    is AdDialog.LoadFailure -> reportBadCreative(loadResult.error)
                }
            } catch (throwable: Throwable) {
                // Any throwable, cancellation included, clears adShowing before it is rethrown, so
                // a failed show does not block future loads.
                adShowing = false
                throw throwable
            }
        }
    }
}
