/*
 * Dispatches method names from a JavaScript bridge to native module objects and delivers each
 * result as a string through the caller's onPayload callback, passing onEvent to modules that
 * stream events. Most methods hand the raw JSON params to the module, which replies on its own.
 * StoreKit and AdAttributionKit calls instead go through bridgeCall, which decodes the
 * `parameters` field with decodeParams and turns success or any exception into a JSON reply. When
 * adViewController is null, its two methods return null without calling onPayload. close shuts
 * down a subset of the modules, each in isolation from the others.
 */
package com.solrivia.mobile.js

import com.solrivia.mobile.js.modules.AdAttributionKit
import com.solrivia.mobile.js.modules.AdDialogModule
import com.solrivia.mobile.js.modules.AdViewController
import com.solrivia.mobile.js.modules.AppDataService
import com.solrivia.mobile.js.modules.Application
import com.solrivia.mobile.js.modules.ClosableModule
import com.solrivia.mobile.js.modules.DefaultWebViewChannel
import com.solrivia.mobile.js.modules.DeviceContextService
import com.solrivia.mobile.js.modules.DeviceDataServiceModule
import com.solrivia.mobile.js.modules.Fetch
import com.solrivia.mobile.js.modules.InAppMemoryCache
import com.solrivia.mobile.js.modules.InAppMemoryCacheCommon
import com.solrivia.mobile.js.modules.LocalStorage
import com.solrivia.mobile.js.modules.SetTimeout
import com.solrivia.mobile.js.modules.StoreKit

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonObject

/**
 * Aggregated JavaScript bridge modules.
 *
 * The class translates calls from the JavaScript bridge into the matching
 * module implementations.
 *
 * @property adViewController optional WebView scene controller bridge.
 */
class JavaScriptModules(
    private val setTimeout: SetTimeout = SetTimeout(),
    private val fetch: Fetch = Fetch(),
    private val inAppMemoryCache: InAppMemoryCache = InAppMemoryCacheCommon,
    private val appDataService: AppDataService,
    private val deviceDataService: DeviceDataServiceModule,
    private val adDialog: AdDialogModule,
    private val localStorage: LocalStorage,
    private val deviceContextService: DeviceContextService,
    private val adViewController: AdViewController? = null,
    private val application: Application,
    private val webViewChannel: DefaultWebViewChannel,
    private val storeKit: StoreKit,
    private val adAttributionKit: AdAttributionKit,
) {
    @JvmOverloads
    constructor(
        fetch: Fetch,
        appDataService: AppDataService,
        deviceDataService: DeviceDataServiceModule,
        adDialog: AdDialogModule,
        localStorage: LocalStorage,
        deviceContextService: DeviceContextService,
        adViewController: AdViewController? = null,
        application: Application,
        webViewChannel: DefaultWebViewChannel,
        storeKit: StoreKit,
        adAttributionKit: AdAttributionKit,
    ) : this(
        SetTimeout(),
        fetch,
        InAppMemoryCacheCommon,
        appDataService,
        deviceDataService,
        adDialog,
        localStorage,
        deviceContextService,
        adViewController,
        application,
        webViewChannel,
        storeKit,
        adAttributionKit,
    )

    /**
     * Routes a JavaScript module method name to the matching native action.
     *
     * StoreKit and AdAttributionKit methods report success or failure through
     * [onPayload]. Unknown methods report an error through [onPayload].
     */
    suspend fun callMethod(
        method: String?,
        params: JsonElement?,
        onPayload: suspend (String) -> Unit,
        onEvent: suspend (String) -> Unit,
    ): Any? =
        when (method) {
            "setTimeout" -> setTimeout.setTimeout(params as? JsonObject, onPayload)
            "fetch" -> fetch.fetch(params, onPayload)
            "inAppMemoryCache.getItem" -> inAppMemoryCache.getItem(params, onPayload)
            "inAppMemoryCache.setItem" -> inAppMemoryCache.setItem(params, onPayload)
            "appDataService.getAppData" -> appDataService.getAppData(onPayload)
            "deviceDataService.getDeviceData" -> deviceDataService.getDeviceData(onPayload)
            "adDialog.switchScene" -> adDialog.switchScene(params, onPayload)
            "adViewController.switchScene" -> adViewController?.switchScene(params, onPayload)
            "adViewController.dismiss" -> adViewController?.dismiss(onPayload)
            "adDialog.load" -> adDialog.load(params, onPayload, onEvent)
            "adDialog.show" -> adDialog.show(params, onPayload, onEvent)
            "adDialog.dismiss" -> adDialog.dismiss(onPayload)
            "localStorage.getItem" -> localStorage.getItem(params, onPayload)
            "localStorage.setItem" -> localStorage.setItem(params, onPayload)
            "deviceContextService.getDeviceContext" -> deviceContextService.getDeviceContext(onPayload)
            "application.openUrl" -> application.openUrl(params as? JsonObject, onPayload)
            "webViewChannel.subscribe" -> webViewChannel.subscribe(onPayload, onEvent)
            "webViewChannel.sendCommand" -> webViewChannel.sendCommand(params as? JsonObject, onPayload)

            // storeKit
            "storeKit.trackImpression" -> bridgeCall(onPayload) { storeKit.trackImpression(decodeParams(params)) }
            "storeKit.showOverlay" -> bridgeCall(onPayload) { storeKit.showOverlay(decodeParams(params)) }
            "storeKit.dismissOverlay" -> bridgeCall(onPayload) { storeKit.dismissOverlay() }
            "storeKit.showProductPage" -> bridgeCall(onPayload) { storeKit.showProductPage(decodeParams(params)) }
            "storeKit.dismissProductPage" -> bridgeCall(onPayload) { storeKit.dismissProductPage() }

            // adAttributionKit
            "adAttributionKit.beginView" -> bridgeCall(onPayload) { adAttributionKit.beginView(decodeParams(params)) }
            "adAttributionKit.endView" -> bridgeCall(onPayload) { adAttributionKit.endView() }
            "adAttributionKit.handleTap" -> bridgeCall(onPayload) { adAttributionKit.handleTap(decodeParams(params)) }

            else ->
                withContext(Dispatchers.Main.immediate) {
                    // Reached for any unlisted name, including a null method, whose name then
                    // appears as the text null in the message. The reply is sent on
                    // Dispatchers.Main.immediate, so it runs in place when the caller is already
                    // on the main thread.
                    onPayload("{ error: `method '$method' is not found` }")
                }
        }

    /**
     * Closes all modules; the optional ones only when they implement
     * [ClosableModule].
     *
     * Failures are isolated; one close failure does not prevent the remaining
     * modules from receiving their cleanup callback.
     */
    fun close() {
        // Only setTimeout, fetch, deviceDataService and webViewChannel are closed directly. The
        // next four entries close their module only when it implements ClosableModule.
        // inAppMemoryCache, adViewController, application, storeKit and adAttributionKit are not
        // touched here.
        listOf(
            setTimeout::close,
            fetch::close,
            deviceDataService::close,
            webViewChannel::close,
            { (appDataService as? ClosableModule)?.close() },
            { (adDialog as? ClosableModule)?.close() },
            { (localStorage as? ClosableModule)?.close() },
            { (deviceContextService as? ClosableModule)?.close() },
        ).forEach {
            // Each entry runs in its own runCatching, so a throw from one entry still lets the
            // later entries run, in list order.
            runCatching(it).onFailure {
                it.printStackTrace()
            }
        }
    }

    /**
     * Runs [action] on the main thread and reports `{}` or an error payload
     * through [onPayload]. Cancellation is rethrown.
     */
    private suspend fun bridgeCall(
        onPayload: suspend (String) -> Unit,
        action: () -> Unit,
    ) {
        // The action and the success reply share one try block. An exception from either is
        // reported as an error payload, including a decode failure thrown by decodeParams while
        // the lambda builds its arguments.
        try {
            // Main.immediate runs in place when already on the main thread and otherwise switches
            // to it. The native StoreKit and AdAttributionKit calls in action therefore always
            // execute on the main thread.
            withContext(Dispatchers.Main.immediate) {
                action()
                // Sent only after action returns normally, so `{}` means the native call completed
                // without throwing.
                onPayload("{}")
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the calling coroutine stops, instead of sending an error
            // reply for a cancelled call. Without this branch, the generic Exception branch below
            // would swallow it.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            // Double quotes in the message are backslash-escaped so they do not end the JSON
            // string early. For example, a message of bad "id" becomes bad \"id\", giving the
            // payload {"error": "bad \"id\""}. A null message becomes unknown error.
            val msg = (e.message ?: "unknown error").replace("\"", "\\\"")
            withContext(Dispatchers.Main.immediate) {
                // The error reply uses a second main-thread switch outside the try block. If
                // onPayload throws here, that exception propagates to callMethod's caller.
                onPayload("{\"error\": \"$msg\"}")
            }
        }
    }

    /**
     * Decodes the module-envelope `parameters` field into [T].
     *
     * @throws IllegalArgumentException when params are missing, do not contain
     * the `parameters` field or decode to null.
     */
    private inline fun <reified T> decodeParams(params: JsonElement?): T =
        params?.jsonObject?.get("parameters")
            ?.let { defaultJson.decodeFromJsonElement<T?>(it) }
            ?: throw IllegalArgumentException("params is empty or invalid")
}
