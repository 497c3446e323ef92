/*
 * Loads the JavaScript bundle and runs a background loop that carries messages between the JS
 * bridge and the native modules. A bundle comes from the cache, from jsBundleSource.load, or from
 * the subclass's mainScriptFallback when loading does not succeed. readBridgeMessages starts the
 * pump loop on coroutineScope, and the bridgePumpActive flag, guarded by pumpLock, keeps at most
 * one loop running. Each pulled message goes to javaScriptModules.callMethod, whose callbacks
 * evaluate result or listener script back in the engine. close shuts down the modules and cancels
 * the scope, which also drops pending log sends.
 */
package com.solrivia.mobile.js

import com.solrivia.mobile.BuildKonfig
import com.solrivia.mobile.SyncLock
import com.solrivia.mobile.logger.LogContext
import com.solrivia.mobile.logger.LogService
import com.solrivia.mobile.logger.kotlinSdkEvent
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

abstract class JavaScriptEngineBase(
    private val javaScriptModules: JavaScriptModules,
    internal val jsBundleSource: JSBundleSource,
    private val logService: LogService,
    private val logContextProvider: () -> LogContext = ::createDefaultLogContext,
    val localBundle: Boolean = BuildKonfig.JS_ENV == "local",
) : JavaScriptEngine {

    private companion object {
        private fun createDefaultLogContext(): LogContext {
            return LogContext()
        }

        /**
         * Runs only inside pumpLock, so the check and the set happen together and two callers
         * cannot both get true.
         */
        private fun JavaScriptEngineBase.tryAcquireBridgePump(): Boolean {
            if (bridgePumpActive) {
                return false
            }
            bridgePumpActive = true
            return true
        }

        private fun JavaScriptEngineBase.releaseBridgePump() {
            bridgePumpActive = false
        }
    }

    /**
     * SupervisorJob keeps one failed child, such as a log send, from cancelling the pump or other
     * children.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Default + CoroutineName("SolriviaJsEngineBase") + SupervisorJob())
    private val pumpLock = SyncLock()
    /**
     * Open so subclasses can change the back-off used after bad or failed bridge reads.
     */
    open val bridgeRetryDelayMs: Long = 1_000

    private var bridgePumpActive = false

    /**
     * Returns null unless both the bundle and its info are cached.
     */
    suspend fun getBundleFromCache(): Pair<String, JSBundleSource.Info>? {
        val bundle = jsBundleSource.getBundleFromCache()
        val info = jsBundleSource.getInfoFromCache()
        if (bundle != null && info != null) return bundle to info
        return null
    }

    /**
     * A null cache string and a failed decode both give null, and only the failure is logged.
     */
    fun getBundleStatus(bundleStatusCache: String?): JavaScriptEngine.Status? {
        return if (bundleStatusCache != null) {
            try {
                defaultJson.decodeFromString<JavaScriptEngine.Status?>(bundleStatusCache)
            } catch (cause: Throwable) {
                cause.printStackTrace()
                logCritical("engine-base-bundle-status-failed", cause.message)
                null
            }
        } else {
            null
        }
    }

    /**
     * Malformed JSON gives a default Info instead of throwing.
     */
    fun getInfo(infoJson: String): JSBundleSource.Info {
        return try {
            defaultJson.decodeFromString<JSBundleSource.Info>(infoJson)
        } catch (cause: Throwable) {
            logCritical("engine-base-get-info-failed", cause.message)
            JSBundleSource.Info()
        }
    }

    // Pulls queued bridge messages from the JS side and dispatches them to the native modules until stopped.
    private suspend fun pumpLoop() {
        // The callbacks capture this flag, so once the loop stops on an evaluation failure or a
        // Promise result, later async results are not sent into JS.
        var active = true
        while (coroutineScope.isActive) {
            var messagesJson: String? = null
            try {
                messagesJson = when (val result = evaluateJavaScript("javaScriptEngineBridge.pullMessages();")) {
                    is JavaScriptEngine.EvaluateSuccess -> result.result
                    is JavaScriptEngine.EvaluateFailure -> {
                        active = false
                        break
                    }
                }

                // A Promise string means pullMessages did not return plain JSON, so retrying
                // cannot help and the loop ends.
                if (messagesJson == "[object Promise]") {
                    logCritical("engine-base-bridge-non-json", "promise-return unsupported: $messagesJson")
                    active = false
                    break
                }
                // Any other non-array text, including null, is logged and retried after
                // bridgeRetryDelayMs instead of ending the loop.
                if (messagesJson?.startsWith("[") != true) {
                    logCritical("engine-base-bridge-non-json", messagesJson)
                    delay(bridgeRetryDelayMs)
                    continue
                }

                // Text that starts with "[" but is not valid JSON throws here, and the outer catch
                // handles it by logging and waiting for the delay.
                val jsonMessages = defaultJson.decodeFromString<JsonElement>(messagesJson).jsonArray
                jsonMessages.forEach { message ->
                    try {
                        val messageObject = message.jsonObject
                        // A missing or non-numeric id becomes null, which is written as the
                        // literal null in the callResult script.
                        val messageId = messageObject["id"]?.jsonPrimitive?.longOrNull
                        val method = messageObject["method"]?.jsonPrimitive?.contentOrNull
                        val props = messageObject["props"]

                        // The value is spliced into the JS source as is, so it must already be a
                        // JS literal, for example a JSON string such as {"ok":true}.
                        javaScriptModules.callMethod(
                            method,
                            props,
                            { value ->
                                if (active) {
                                    evaluateJavaScript(
                                        "javaScriptEngineBridge.callResult({messageId:$messageId,payload:$value});"
                                    )
                                }
                            },
                            { listener ->
                                if (active) {
                                    evaluateJavaScript(listener)
                                }
                            },
                        )
                    } catch (cause: CancellationException) {
                        // Cancellation is rethrown so the scope can stop. Other errors skip only
                        // this message and move on to the next.
                        throw cause
                    } catch (cause: Throwable) {
                        logCritical("engine-base-read-bridge-failed", "message dispatch: ${cause.message}\n\nmessage: $message")
                    }
                }
            } catch (cause: CancellationException) {
                throw cause
            } catch (cause: Throwable) {
                logCritical("engine-base-read-bridge-failed", "${cause.message}\n\nmessagesJson: $messagesJson")
                delay(bridgeRetryDelayMs)
            }
        }
    }

    /**
     * Modules close before the scope is cancelled, and each step has its own catch, so a failure
     * in one still lets the other run.
     */
    override fun close() {
        try {
            javaScriptModules.close()
        } catch (cause: Throwable) {
            cause.printStackTrace()
        }

        try {
            coroutineScope.cancel()
        } catch (cause: Throwable) {
            cause.printStackTrace()
        }
    }

    /**
     * Any result other than Success goes to the subclass fallback, which may also return null.
     */
    suspend fun loadMainScript(defaultMainScript: String): Pair<String, JSBundleSource.Info>? {
        when (val result = jsBundleSource.load(defaultMainScript)) {
            is JSBundleSource.Result.Success -> return result.bundle to result.info
            else -> {
                return mainScriptFallback()
            }
        }
    }

    abstract suspend fun mainScriptFallback(): Pair<String, JSBundleSource.Info>?

    fun logCritical(eventName: String, error: String?) {
        // Sends without waiting. After close has cancelled the scope, nothing is sent.
        coroutineScope.launch {
            logService.send(
                kotlinSdkEvent(
                    eventName,
                    error,
                    logContextProvider(),
                    60002
                )
            )
        }
    }

    fun readBridgeMessages() {
        // If a pump is already running, the call returns at once, so repeated calls do nothing.
        if (!pumpLock.withLock { tryAcquireBridgePump() }) {
            return
        }

        coroutineScope.launch {
            try {
                pumpLoop()
            } finally {
                // The flag is cleared in finally, so a later readBridgeMessages can start a new
                // pump after the loop ends, fails or is cancelled.
                pumpLock.withLock { releaseBridgePump() }
            }
        }
    }

    /**
     * Passes the call straight to jsBundleSource, which getBundleFromCache reads back later.
     */
    fun saveBundleToCache(bundle: String, info: JSBundleSource.Info) {
        jsBundleSource.saveBundleToCache(bundle, info)
    }
}
