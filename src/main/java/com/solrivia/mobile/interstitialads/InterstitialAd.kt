/*
 * Builds an interstitial ad by wiring Android-backed services into InterstitialAdBase through a
 * chain of three constructors. The public constructor creates default services from the context
 * and InitParamsHolder. The middle one derives a log service from the Fetch. The last one builds
 * the ad dialog, the JavaScript engine with its modules and bundle source, and the test-mode and
 * click helpers. Only the context-taking constructor is public, so callers cannot supply their own
 * services. Every Android service receives context.applicationContext, not the context passed in.
 */
package com.solrivia.mobile.interstitialads

import android.content.Context

import com.solrivia.mobile.AndroidClickManager
import com.solrivia.mobile.AndroidTestModeHelper
import com.solrivia.mobile.InitParamsHolder
import com.solrivia.mobile.ads.AndroidDeviceDataService
import com.solrivia.mobile.ads.DeviceDataService
import com.solrivia.mobile.ads.FetchLogTransport
import com.solrivia.mobile.ads.NoOpAdAttributionKit
import com.solrivia.mobile.ads.NoOpStoreKit
import com.solrivia.mobile.js.AndroidAppDataService
import com.solrivia.mobile.js.AndroidApplication
import com.solrivia.mobile.js.AndroidDeviceContextService
import com.solrivia.mobile.js.AndroidLocalStorage
import com.solrivia.mobile.js.JSBundleSource
import com.solrivia.mobile.js.JavaScriptModules
import com.solrivia.mobile.js.createJavaScriptEngine
import com.solrivia.mobile.js.logContextFromAppData
import com.solrivia.mobile.js.modules.AdViewController
import com.solrivia.mobile.js.modules.AppDataServiceBase
import com.solrivia.mobile.js.modules.DefaultAdDialog
import com.solrivia.mobile.js.modules.DefaultWebViewChannel
import com.solrivia.mobile.js.modules.DeviceDataServiceModule
import com.solrivia.mobile.js.modules.Fetch
import com.solrivia.mobile.logger.FetchLogService
import com.solrivia.mobile.logger.LogService

/**
 * Declared open so it can be subclassed; all setup happens in the constructors.
 */
open class InterstitialAd : InterstitialAdBase {

    /**
     * Creates each dependency fresh for this instance, so two InterstitialAd objects share no
     * channel, controller or Fetch. InitParamsHolder is referenced as a single object, so it is
     * common to all of them.
     */
    constructor(context: Context) : this(
        context = context,
        appDataService = AndroidAppDataService(context.applicationContext, InitParamsHolder),
        deviceDataService = AndroidDeviceDataService(
            context = context.applicationContext,
            sdkPlugin = InitParamsHolder.sdkPlugin,
        ),
        channel = DefaultWebViewChannel(),
        controller = AdViewController(),
        fetch = Fetch(),
    )

    /**
     * Builds the log service on the same Fetch the JavaScript modules receive, so log records go
     * out through that one instance.
     */
    private constructor(
        context: Context,
        appDataService: AppDataServiceBase,
        deviceDataService: DeviceDataService,
        channel: DefaultWebViewChannel,
        controller: AdViewController,
        fetch: Fetch,
    ) : this(
        context = context,
        appDataService = appDataService,
        deviceDataService = deviceDataService,
        channel = channel,
        controller = controller,
        fetch = fetch,
        logService = FetchLogService(transport = FetchLogTransport(fetch)),
    )

    /**
     * One channel and one controller go to both the base class and the JavaScript modules, and one
     * logService goes to both the bundle source and the engine. The JavaScript side gets its own
     * AndroidAdDialog wrapped in DefaultAdDialog, separate from the one passed to super. Because
     * each keeps its own private scene list, scenes loaded through one are not shown by the
     * other's show.
     */
    private constructor(
        context: Context,
        appDataService: AppDataServiceBase,
        deviceDataService: DeviceDataService,
        channel: DefaultWebViewChannel,
        controller: AdViewController,
        fetch: Fetch,
        logService: LogService,
    ) : super(
        adViewController = controller,
        deviceDataService = deviceDataService,
        adDialog = AndroidAdDialog(
            context = context.applicationContext,
            webViewChannel = channel,
        ),
        javaScriptEngine = createJavaScriptEngine(
            context = context.applicationContext,
            modules = JavaScriptModules(
                fetch = fetch,
                appDataService = appDataService,
                deviceDataService = DeviceDataServiceModule(deviceDataService),
                adDialog = DefaultAdDialog(
                    adDialog = AndroidAdDialog(
                        context = context.applicationContext,
                        webViewChannel = channel,
                    ),
                ),
                localStorage = AndroidLocalStorage(context.applicationContext),
                deviceContextService = AndroidDeviceContextService(context.applicationContext),
                adViewController = controller,
                application = AndroidApplication(context.applicationContext),
                webViewChannel = channel,
                storeKit = NoOpStoreKit(),
                adAttributionKit = NoOpAdAttributionKit(),
            ),
            bundleSource = JSBundleSource(
                cacheDir = context.applicationContext.cacheDir.absolutePath,
                appDataService = appDataService,
                logService = logService,
            ),
            logService = logService,
            logContext = logContextFromAppData(appDataService),
        ),
        testModeHelper = AndroidTestModeHelper(),
        clickManager = AndroidClickManager(context.applicationContext),
    )
}
