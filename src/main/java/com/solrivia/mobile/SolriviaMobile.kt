/*
 * Exposes a process-wide SDK facade that builds a JavaScript engine and its Android-backed modules
 * into one internal instance, then forwards bid-token, flag, event, property and privacy calls to
 * it. Most operations come in a suspend form and a callback form. The callback forms launch on a
 * shared main-dispatcher coroutine scope. Before initialize, or after onDestroy clears the
 * instance, calls yield an empty string, null or false, or do nothing. onDestroy resets the state,
 * so a later initialize builds a fresh object graph.
 */
package com.solrivia.mobile

import android.app.Application
import android.content.Context
import com.solrivia.mobile.ads.AndroidDeviceDataService
import com.solrivia.mobile.ads.FetchLogTransport
import com.solrivia.mobile.ads.NoOpAdAttributionKit
import com.solrivia.mobile.ads.NoOpStoreKit
import com.solrivia.mobile.interstitialads.AndroidAdDialog
import com.solrivia.mobile.js.AndroidAppDataService
import com.solrivia.mobile.js.AndroidApplication
import com.solrivia.mobile.js.AndroidDeviceContextService
import com.solrivia.mobile.js.AndroidLocalStorage
import com.solrivia.mobile.js.JSBundleSource
import com.solrivia.mobile.js.JavaScriptModules
import com.solrivia.mobile.js.createJavaScriptEngine
import com.solrivia.mobile.js.logContextFromAppData
import com.solrivia.mobile.js.modules.DefaultAdDialog
import com.solrivia.mobile.js.modules.DefaultWebViewChannel
import com.solrivia.mobile.js.modules.DeviceDataServiceModule
import com.solrivia.mobile.js.modules.Fetch
import com.solrivia.mobile.logger.FetchLogService
import com.solrivia.mobile.logger.LogSource
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object SolriviaMobile {
    /**
     * Prints uncaught exceptions from coroutines launched on the scope, so they do not reach the
     * thread's default handler.
     */
    private val crashHandler =
        CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
        }

    /**
     * Volatile so that a replacement scope written by ensureScope or onDestroy is visible to
     * threads that later read it.
     */
    @Volatile
    private var scope: CoroutineScope = newScope()

    // Recreates the scope if it has been cancelled.
    @Synchronized
    private fun ensureScope(): CoroutineScope {
        // A scope's isActive follows its Job, which turns false after cancel, so a fresh scope is
        // swapped in before anything is launched.
        if (!scope.isActive) scope = newScope()
        return scope
    }

    /**
     * Non-null from the first initialize until onDestroy; while it is null, every forwarding call
     * below short-circuits.
     */
    private var solriviaMobileInternal: SolriviaMobileInternal? = null

    /**
     * orEmpty turns both a missing instance and a null token into an empty string.
     */
    @JvmStatic
    suspend fun getBidToken(
        params: BidTokenParams,
    ): String = solriviaMobileInternal?.getBidToken(params).orEmpty()

    /**
     * The callback runs on the main thread, because the scope is built on Dispatchers.Main.
     */
    @JvmStatic
    fun getBidToken(
        params: BidTokenParams,
        callback: (String) -> Unit,
    ) {
        ensureScope().launch {
            callback(solriviaMobileInternal?.getBidToken(params).orEmpty())
        }
    }

    /**
     * The callback receives null when the SDK has not been initialized.
     */
    @JvmStatic
    fun getFlag(
        key: String,
        callback: (String?) -> Unit,
    ) {
        ensureScope().launch {
            callback(solriviaMobileInternal?.getFlag(key))
        }
    }

    /**
     * The safe cast means the foreground tracker is registered only when the application context
     * is an Application.
     */
    @JvmStatic
    suspend fun initialize(
        context: Context,
        params: InitParams,
    ): InitResult? {
        (context.applicationContext as? Application)?.registerActivityLifecycleCallbacks(
            ForegroundActivityTracker,
        )

        // The graph is built only once; a second initialize reuses the same engine and just runs
        // init again with the new params.
        if (solriviaMobileInternal == null) {
            val androidAppDataService =
                AndroidAppDataService(
                    context = context.applicationContext,
                    initParams = InitParamsHolder,
                )
            val webViewChannel = DefaultWebViewChannel()
            val fetch = Fetch()
            val fetchLogTransport = FetchLogTransport(fetch = fetch)
            val fetchLogService =
                FetchLogService(
                    transport = fetchLogTransport,
                )
            val deviceDataServiceModule =
                DeviceDataServiceModule(
                    deviceDataService =
                        AndroidDeviceDataService(
                            context = context.applicationContext,
                            sdkPlugin = InitParamsHolder.sdkPlugin,
                        ),
                )
            val modules =
                JavaScriptModules(
                    fetch = fetch,
                    appDataService = androidAppDataService,
                    deviceDataService = deviceDataServiceModule,
                    adDialog =
                        DefaultAdDialog(
                            adDialog =
                                AndroidAdDialog(
                                    context = context.applicationContext,
                                    webViewChannel = webViewChannel,
                                ),
                        ),
                    localStorage =
                        AndroidLocalStorage(
                            context = context.applicationContext,
                        ),
                    deviceContextService =
                        AndroidDeviceContextService(
                            context = context.applicationContext,
                        ),
                    application =
                        AndroidApplication(
                            context = context.applicationContext,
                        ),
                    webViewChannel = webViewChannel,
                    storeKit = NoOpStoreKit(),
                    adAttributionKit = NoOpAdAttributionKit(),
                )
            // The bundle source works from the app cache directory path and reports through the
            // fetch-based log service.
            val source =
                JSBundleSource(
                    cacheDir = context.applicationContext.cacheDir.absolutePath,
                    appDataService = androidAppDataService,
                    logService = fetchLogService,
                )
            val javaScriptEngine =
                createJavaScriptEngine(
                    context = context.applicationContext,
                    modules = modules,
                    bundleSource = source,
                    logService = fetchLogService,
                    logContext = logContextFromAppData(androidAppDataService),
                )
            // The same engine instance is handed to both Initialization and the internal object.
            solriviaMobileInternal =
                SolriviaMobileInternal(
                    initialization =
                        Initialization(
                            javaScriptEngine = javaScriptEngine,
                        ),
                    paramsHolder = InitParamsHolder,
                    javaScriptEngine = javaScriptEngine,
                )
        }
        // The !! holds because the branch above assigns the field when it was null; init's result,
        // possibly null, is returned unchanged.
        return solriviaMobileInternal!!.init(params)
    }

    @JvmStatic
    fun initialize(
        context: Context,
        initParams: InitParams,
        callback: (InitResult?) -> Unit,
    ) {
        // Runs the suspend initialize in a main-scope coroutine and passes its result, possibly
        // null, to the callback.
        ensureScope().launch {
            callback.invoke(
                initialize(
                    context = context,
                    params = initParams,
                ),
            )
        }
    }

    @JvmStatic
    val isInitialized: Boolean
        get() = solriviaMobileInternal?.isInitialized ?: false

    /**
     * AndroidDeviceDataService reads InitParamsHolder.sdkPlugin when the graph is built, so the
     * plugin must be set before the first initialize to reach it there.
     */
    @JvmStatic
    fun setSdkPlugin(sdkPlugin: SdkPlugin) {
        InitParamsHolder.setSdkPlugin(sdkPlugin)
    }

    /**
     * JvmOverloads generates Java overloads for the defaulted map and source; the result is null
     * when not initialized.
     */
    @JvmStatic
    @JvmOverloads
    fun sendEvent(
        eventName: String,
        map: Map<String, Any?>? = null,
        source: LogSource = LogSource.JS,
    ): Unit? =
        solriviaMobileInternal?.sendEvent(
            eventName = eventName,
            data = map,
            source = source,
        )

    @JvmStatic
    fun setCustomProps(properties: Map<String, String>?) {
        solriviaMobileInternal?.setCustomProps(properties)
    }

    @JvmStatic
    fun setPrivacyParams(privacyParams: PrivacyParams?) {
        solriviaMobileInternal?.setPrivacyParams(privacyParams)
    }

    /**
     * The internal instance is torn down and cleared first, then the scope is cancelled, dropping
     * pending callback launches, and replaced so later calls launch on a live scope.
     */
    @JvmStatic
    fun onDestroy() {
        solriviaMobileInternal?.onDestroy()
        solriviaMobileInternal = null
        scope.cancel(null)
        scope = newScope()
    }

    @JvmStatic
    val VERSION: String
        get() = SolriviaMobileInternal.VERSION

    /**
     * SupervisorJob keeps one failed launch from cancelling the other children of the scope.
     */
    private fun newScope(): CoroutineScope =
        CoroutineScope(
            Dispatchers.Main + CoroutineName("SolriviaMobile") + SupervisorJob() + crashHandler,
        )
}
