/*
 * A FrameLayout that fetches a banner ad through an AdService driven by a JavaScript engine,
 * renders the ad's web-view scenes, and reports the ad's lifecycle to publisher callbacks. In the
 * direct path, load asks AdService for a bid and returns that outcome at once. On success it
 * starts a render job that runs show, then renderWithFallback and renderScenes, and finally
 * switchScene(0) and trackDisplay. In the split path, bid and load(bidResult) go through
 * BannerSplitBidController, which calls back into startSplitRender. The work shares sceneResults,
 * renderJob and adSize on a main-thread scope, which destroy cancels while cleanup runs on a
 * companion scope.
 */
package com.solrivia.mobile.bannerads

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.solrivia.mobile.AndroidClickManager
import com.solrivia.mobile.AndroidTestModeHelper
import com.solrivia.mobile.BidResult
import com.solrivia.mobile.SolriviaMobileInternal
import com.solrivia.mobile.InitParamsHolder
import com.solrivia.mobile.LoadParams
import com.solrivia.mobile.ResponseData
import com.solrivia.mobile.TestModeHelper
import com.solrivia.mobile.solriviaNowMs
import com.solrivia.mobile.ads.AdService
import com.solrivia.mobile.ads.AdSize
import com.solrivia.mobile.ads.AdView
import com.solrivia.mobile.ads.AndroidDeviceDataService
import com.solrivia.mobile.ads.CreativeLog
import com.solrivia.mobile.ads.FetchLogTransport
import com.solrivia.mobile.ads.NoOpAdAttributionKit
import com.solrivia.mobile.ads.NoOpStoreKit
import com.solrivia.mobile.ads.renderWithFallback
import com.solrivia.mobile.ads.scene.Scene
import com.solrivia.mobile.ads.scene.WebViewScene
import com.solrivia.mobile.interstitialads.AndroidAdDialog
import com.solrivia.mobile.interstitialads.rethrowToHost
import com.solrivia.mobile.js.AndroidAppDataService
import com.solrivia.mobile.js.AndroidApplication
import com.solrivia.mobile.js.AndroidDeviceContextService
import com.solrivia.mobile.js.AndroidLocalStorage
import com.solrivia.mobile.js.JSBundleSource
import com.solrivia.mobile.js.JavaScriptEngine
import com.solrivia.mobile.js.JavaScriptModules
import com.solrivia.mobile.js.createJavaScriptEngine
import com.solrivia.mobile.js.logContextFromAppData
import com.solrivia.mobile.js.modules.AdViewController
import com.solrivia.mobile.js.modules.DefaultAdDialog
import com.solrivia.mobile.js.modules.DefaultWebViewChannel
import com.solrivia.mobile.js.modules.DeviceDataServiceModule
import com.solrivia.mobile.js.modules.Fetch
import com.solrivia.mobile.ktx.dpToPx
import com.solrivia.mobile.logger.FetchLogService

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class BannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    companion object {
        /**
         * Gets exceptions that escape coroutines launched in either scope and only prints their
         * stack trace.
         */
        private val crashHandler = CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
        }

        /**
         * One scope shared by every BannerView and never cancelled by destroy, so cleanup launched
         * from destroy can finish after the instance's own scope is cancelled.
         */
        private val destroyScope: CoroutineScope =
            CoroutineScope(Dispatchers.Main + CoroutineName("SolriviaBannerDestroy") + SupervisorJob() + crashHandler)
    }

    /**
     * Per-view scope on the main thread. SupervisorJob keeps one failed child, such as a log send
     * or callback, from cancelling the others. destroy cancels it.
     */
    private val coroutineScope =
        CoroutineScope(Dispatchers.Main + CoroutineName("SolriviaBannerView") + SupervisorJob() + crashHandler)
    /**
     * Publisher callbacks, null when unset. Each is invoked from a coroutine on the main scope. A
     * CancellationException passes through untouched, while any other throwable is logged as
     * publisher-callback-threw and handed to rethrowToHost.
     */
    private var onLoaded: (() -> Unit)? = null
    private var onFailed: ((String) -> Unit)? = null
    private var onDisplayed: (() -> Unit)? = null
    private var onClosed: (() -> Unit)? = null
    private var onClicked: (() -> Unit)? = null
    private val adViewController = AdViewController()
    private val webViewChannel = DefaultWebViewChannel()
    /**
     * Shares webViewChannel with the JS modules and with every AdView this banner creates.
     */
    private val adDialog = AndroidAdDialog(context.applicationContext, webViewChannel)
    private val clickManager = AndroidClickManager(context)
    private val testModeHelper: TestModeHelper = AndroidTestModeHelper()

    private var adSize: AdSize? = null
    /**
     * Lazy because it needs javaScriptEngine, which is declared further down. Property
     * initializers run in declaration order, so building it eagerly here would read the engine
     * before it is assigned.
     */
    private val adService: AdService by lazy {
        AdService(
            SolriviaMobileInternal.getInstance(),
            this.javaScriptEngine,
        )
    }
    /**
     * One load result per WebViewScene, in scene order. switchScene indexes into it, each render
     * replaces it, and destroy clears it.
     */
    private var sceneResults: List<AdView.LoadResult> = emptyList()
    @Volatile private var isDestroyed = false
    @Volatile private var renderJob: Job? = null

    /**
     * Created on first use by bid, load(bidResult) or destroy. Its failures go to onFailed, and
     * its render requests go to startSplitRender.
     */
    private val splitBid: BannerSplitBidController by lazy {
        BannerSplitBidController(adService, coroutineScope).apply {
            onFailed = { error -> this@BannerView.onFailed?.invoke(error) }
            onRender = this@BannerView::startSplitRender
        }
    }

    /**
     * Built eagerly during construction. A single Fetch instance serves both the JS modules and
     * the fetch log transport, and every Android service gets the application context.
     */
    private val javaScriptEngine: JavaScriptEngine =
        run {
            val appDataService = AndroidAppDataService(context.applicationContext, InitParamsHolder)
            val fetch = Fetch()
            val jsFetchLogTransport = FetchLogTransport(fetch)
            val fetchLogService = FetchLogService(jsFetchLogTransport)
            val jsModules =
                JavaScriptModules(
                    fetch,
                    appDataService,
                    DeviceDataServiceModule(
                        AndroidDeviceDataService(context.applicationContext, InitParamsHolder.sdkPlugin)
                    ),
                    DefaultAdDialog(adDialog),
                    AndroidLocalStorage(context.applicationContext),
                    AndroidDeviceContextService(context.applicationContext),
                    this.adViewController,
                    AndroidApplication(context.applicationContext),
                    webViewChannel,
                    NoOpStoreKit(),
                    NoOpAdAttributionKit(),
                )

            // The JS bundle source is rooted at the app's cache directory path.
            JSBundleSource(context.applicationContext.cacheDir.absolutePath, appDataService, fetchLogService).let {
                createJavaScriptEngine(
                    context.applicationContext,
                    jsModules,
                    it,
                    fetchLogService,
                    appDataService.logContextFromAppData(),
                )
            }
        }

    init {
        // Scene switching and dismissal requested by the JS ad view controller
        adViewController.onSwitch = this::switchScene
        // dismiss runs both for JS-requested dismissal and for close clicks in AdView (see
        // createAdView).
        adViewController.onDismiss = this::dismiss
    }

    /**
     * Callback form: runs the suspend load on the main scope and passes it the result there.
     */
    fun load(
        adSize: AdSize = AdSize.BANNER_320x50,
        loadParams: LoadParams = LoadParams(),
        callback: (BannerLoadResult) -> Unit,
    ) {
        coroutineScope.launch {
            callback(load(adSize, loadParams))
        }
    }

    /**
     * Runs inside coroutineScope and awaits, so cancelling that scope in destroy makes await
     * throw. Success is returned as soon as the bid succeeds, before rendering. Render results
     * surface only through onLoaded/onDisplayed or reportBadCreative.
     */
    suspend fun load(
        adSize: AdSize = AdSize.BANNER_320x50,
        loadParams: LoadParams = LoadParams(),
    ): BannerLoadResult {
        return coroutineScope
            .async {
                // Stops any render still running from a previous load before the new ad replaces
                // it.
                renderJob?.cancel()
                renderJob = null

                // Test mode is resolved through testModeHelper from the caller's flag. The split
                // path's bidLoadParams passes one more argument, true.
                val result =
                    adService.load(
                        AdService.LoadParams.from(
                            loadParams.copy(testMode = testModeHelper.isTestMode(loadParams.testMode)),
                            adSize,
                            false,
                        )
                    )

                when (result) {
                    is AdService.Result.Success -> {
                        flowLog("bid-success")
                        // The render runs as its own job that is not awaited, so load returns
                        // while scenes are still loading.
                        renderJob = coroutineScope.async { show(adSize, result.loadResult) }
                        // A missing responseInfo becomes an empty ResponseData.
                        BannerLoadSuccess(result.loadResult.responseInfo ?: ResponseData())
                    }

                    is AdService.Result.Failure -> {
                        flowLog("bid-failure", result.error)
                        // A null error becomes "unknown error". onFailed is not called on this
                        // path; only the returned result carries the failure.
                        BannerLoadFailure(result.error ?: "unknown error")
                    }
                }
            }
            .await()
    }

    private fun dismiss() {
        flowLog("close")
        // Clears the banner, then calls onClosed, then notifies adService, all in one main-scope
        // coroutine.
        coroutineScope.launch {
            removeAllViews()
            try {
                onClosed?.invoke()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                flowLog("publisher-callback-threw", "onClosed: ${e.message}")
                e.rethrowToHost()
            }
            adService.onAdClose()
        }
    }

    /**
     * Called at most once per successful show, through trackDisplay. onDisplayed fires before
     * adService.onAdDisplay.
     */
    private fun fireDisplay() {
        flowLog("impression")
        coroutineScope.launch {
            try {
                onDisplayed?.invoke()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                flowLog("publisher-callback-threw", "onDisplayed: ${e.message}")
                e.rethrowToHost()
            }
            adService.onAdDisplay()
        }
    }

    /**
     * Plain Java-style accessors for the callback fields; setting null turns that callback off.
     */
    fun getOnLoaded(): (() -> Unit)? = onLoaded

    fun setOnLoaded(value: (() -> Unit)?) {
        onLoaded = value
    }

    fun getOnFailed(): ((String) -> Unit)? = onFailed

    fun setOnFailed(value: ((String) -> Unit)?) {
        onFailed = value
    }

    fun getOnDisplayed(): (() -> Unit)? = onDisplayed

    fun setOnDisplayed(value: (() -> Unit)?) {
        onDisplayed = value
    }

    fun getOnClosed(): (() -> Unit)? = onClosed

    fun setOnClosed(value: (() -> Unit)?) {
        onClosed = value
    }

    fun getOnClicked(): (() -> Unit)? = onClicked

    fun setOnClicked(value: (() -> Unit)?) {
        onClicked = value
    }

    /**
     * Split flow, step one: only bids. The returned BidResult.Success is later passed to
     * load(bidResult) to render.
     */
    suspend fun bid(
        adSize: AdSize = AdSize.BANNER_320x50,
        loadParams: LoadParams = LoadParams(),
    ): BidResult =
        splitBid.bid(
            bidLoadParams(adSize, loadParams)
        )

    fun bid(
        adSize: AdSize = AdSize.BANNER_320x50,
        loadParams: LoadParams = LoadParams(),
        callback: (BidResult) -> Unit,
    ) {
        splitBid.bid(
            bidLoadParams(adSize, loadParams),
            callback,
        )
    }

    /**
     * Split flow, step two: the controller renders by calling back into startSplitRender.
     */
    fun load(bidResult: BidResult.Success) {
        splitBid.load(bidResult)
    }

    private fun bidLoadParams(
        adSize: AdSize,
        loadParams: LoadParams,
    ): AdService.LoadParams {
        return AdService.LoadParams.from(
            loadParams.copy(testMode = testModeHelper.isTestMode(loadParams.testMode)),
            adSize,
            false,
            true,
        )
    }

    /**
     * Renders the loaded scenes (with fallback) and fires the publisher callbacks.
     */
    private suspend fun show(adSize: AdSize, result: AdService.LoadResult) {
        // Stored so switchScene can size the scene view's height.
        this.adSize = adSize
        // Tries the primary scenes and then the fallback scene. The predicates tell success from
        // failure and pull out the error. A null result from renderWithFallback is treated as a
        // failure.
        val loadResult =
            renderWithFallback(
                adService,
                result.scenes,
                result.fallbackScene,
                { it is AdView.LoadSuccess },
                { (it as? AdView.LoadFailure)?.error },
                { renderScenes(it) },
            ) ?: AdView.LoadFailure("render gave no result")

        when (loadResult) {
            is AdView.LoadSuccess -> {
                // Puts scene 0 on screen. If sceneResults[0] is not a success, switchScene adds
                // nothing.
                this.switchScene(0)
                flowLog("render-success")
                try {
                    onLoaded?.invoke()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    flowLog("publisher-callback-threw", "onLoaded: ${e.message}")
                    e.rethrowToHost()
                }
                adService.onAdLoad()
                // Impression tracking waits until the view is attached to a window.
                trackDisplay(loadResult.view)
            }

            is AdView.LoadFailure -> {
                // A render failure still runs the loaded, displayed and closed callbacks (see
                // reportBadCreative); onFailed is not called.
                reportBadCreative(loadResult.error)
            }
        }
    }

    /**
     * Cancels any earlier render job and runs show inside splitBid.renderGuard, using the ad size
     * and load result carried by the descriptor.
     */
    private fun startSplitRender(
        requestId: String,
        descriptor: BannerSplitBidController.ShowDescriptor,
    ) {
        this.renderJob?.cancel()
        this.renderJob =
            coroutineScope.async {
                splitBid.renderGuard(
                    {},
                    { this@BannerView.show(descriptor.adSize, descriptor.result.loadResult) },
                )
            }
    }

    /**
     * Each AdView is a non-interstitial view whose WebView gets its own BannerMraidJsInterface.
     */
    private fun createAdView(scene: WebViewScene, index: Int): AdView =
        AdView(context, scene, webViewChannel, isInterstitial = false) { webView ->
            BannerMraidJsInterface(webView)
        }.apply {
            // AdView的事件
            setOnClick {
                // A native click calls onClicked without logging "click"; the web-view click
                // handler below logs it first.
                coroutineScope.launch {
                    try {
                        onClicked?.invoke()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        flowLog("publisher-callback-threw", "onClicked: ${e.message}")
                        e.rethrowToHost()
                    }
                }
            }
            // The ad's close button goes through the same dismiss path as JS-requested dismissal.
            setOnCloseClick(this@BannerView::dismiss)
            setOnWebViewClick { url: String ->
                flowLog("click")
                coroutineScope.launch {
                    try {
                        onClicked?.invoke()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        flowLog("publisher-callback-threw", "onClicked: ${e.message}")
                        e.rethrowToHost()
                    }
                }
            }
            setOnSwitchScene(this@BannerView::switchScene)
        }

    /**
     * Scenes that are not WebViewScene are dropped. The rest load one after another, since load
     * suspends inside mapIndexed. Each failure is reported with its index, and only the first
     * scene's result is returned. Example: scenes [A ok, B fails] give sceneResults [Success,
     * Failure], return Success, and report B's error at index 1.
     */
    private suspend fun renderScenes(ad: List<Scene>?): AdView.LoadResult {
        val scene: List<WebViewScene> = ad?.filterIsInstance<WebViewScene>() ?: emptyList()

        if (scene.isEmpty()) {
            // Cleared so switchScene cannot show views from an earlier render.
            sceneResults = emptyList()
            return AdView.LoadFailure("scenes is empty")
        }

        sceneResults =
            scene.mapIndexed { index, webViewScene ->
                val adView = createAdView(webViewScene, index)

                val result = adView.load()
                if (result is AdView.LoadFailure) {
                    adService.onSceneError(index, result.error)
                }
                result
            }

        return sceneResults.first()
    }

    private fun switchScene(index: Int) {
        flowLog("scene-switch", index.toString())
        // Out-of-range indices are logged above and then ignored, leaving the current view in
        // place.
        if (index !in sceneResults.indices) {
            return
        }
        // Runs before the type check, so switching to a failed scene leaves the banner empty.
        removeAllViews()
        when (val i = sceneResults[index]) {
            is AdView.LoadSuccess -> {
                // Width fills the parent. Height is the ad size's height converted by dpToPx and
                // truncated by toInt, or WRAP_CONTENT when no ad size has been set.
                addView(
                    i.view,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        adSize?.height?.dpToPx(context)?.toInt() ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                    ),
                )
            }

            else -> {}
        }
    }

    private fun trackDisplay(view: View) {
        // Already on screen, so the impression fires at once.
        if (view.isAttachedToWindow) {
            this@BannerView.fireDisplay()
        } else {
            // The listener removes itself on the first attach, so a later re-attach of this view
            // does not fire fireDisplay again.
            view.addOnAttachStateChangeListener(
                object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        v.removeOnAttachStateChangeListener(this)
                        this@BannerView.fireDisplay()
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                    }
                }
            )
        }
    }

    /**
     * Logs the bad creative, then runs the full loaded, displayed and closed sequence. Each
     * publisher callback is followed by the matching adService notification, although no ad view
     * was shown.
     */
    private suspend fun reportBadCreative(reason: String?) {
        CreativeLog.badCreative(adService, reason)
        try {
            onLoaded?.invoke()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            flowLog("publisher-callback-threw", "onLoaded: ${e.message}")
            e.rethrowToHost()
        }
        adService.onAdLoad()
        try {
            onDisplayed?.invoke()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            flowLog("publisher-callback-threw", "onDisplayed: ${e.message}")
            e.rethrowToHost()
        }
        adService.onAdDisplay()
        try {
            onClosed?.invoke()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            flowLog("publisher-callback-threw", "onClosed: ${e.message}")
            e.rethrowToHost()
        }
        adService.onAdClose()
    }

    private fun flowLog(event: String, detail: String? = null) {
        // The timestamp is taken before launching, so the log records when the event happened
        // rather than when the coroutine runs.
        val ts = solriviaNowMs()
        coroutineScope.launch { adService.sendLog(event, null, null, ts, detail) }
    }

    fun destroy() {
        // Idempotent: later calls return here.
        if (isDestroyed) return
        isDestroyed = true

        renderJob?.cancel()
        renderJob = null
        splitBid.destroy()
        // Captures the scope, engine, service and successful scene views as locals before
        // sceneResults is cleared, so the cleanup coroutines keep working with them.
        val wv = coroutineScope
        val engine = javaScriptEngine
        val svc = adService
        val scenes = sceneResults.filterIsInstance<AdView.LoadSuccess>().map { it.view }
        sceneResults = emptyList()

        // Cleanup runs on destroyScope.
        destroyScope.launch {
            // Scene views are destroyed in their own coroutine, separate from the service shutdown
            // below.
            scenes.forEach { it.destroy() }
        }
        destroyScope.launch {
            // The service is told first, then the view scope is cancelled, then the engine is
            // closed.
            svc.onDestroy()
            wv.cancel()
            engine.close()
        }
    }

    fun pause() {
    }

    fun resume() {
    }
}
