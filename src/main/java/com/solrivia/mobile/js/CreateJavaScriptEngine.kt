/*
 * Creates the Android JavaScript engine, a headless WebView behind JavaScriptEngineBase. start
 * loads the main script and evaluates it directly; only if that succeeds does it mark the engine
 * started and begin reading bridge messages, and evaluateJavaScript refuses scripts until then.
 * Every evaluation runs on the main thread in one lazily created WebView, and close clears both
 * the flag and the view.
 */
package com.solrivia.mobile.js

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView
import com.solrivia.mobile.logger.LogContext
import com.solrivia.mobile.logger.LogService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.serializer
import kotlin.coroutines.resume

/**
 * Builds the engine that runs the SDK's JavaScript bundle on Android: a headless [WebView].
 */
internal fun createJavaScriptEngine(
    context: Context,
    modules: JavaScriptModules,
    bundleSource: JSBundleSource,
    logService: LogService,
    logContext: () -> LogContext,
): JavaScriptEngine =
    WebViewJavaScriptEngine(
        context = context,
        javaScriptModules = modules,
        jsBundleSource = bundleSource,
        logService = logService,
        logContextProvider = logContext,
    )

/**
 * Evaluates scripts in a WebView that is never attached to a window. [start] loads the bundle
 * (downloaded, else the cached one) and starts pumping the bridge messages; until a bundle has run,
 * every evaluation fails, so the SDK answers no fill.
 */
internal class WebViewJavaScriptEngine(
    private val context: Context,
    javaScriptModules: JavaScriptModules,
    jsBundleSource: JSBundleSource,
    logService: LogService,
    logContextProvider: () -> LogContext,
) : JavaScriptEngineBase(
        javaScriptModules = javaScriptModules,
        jsBundleSource = jsBundleSource,
        logService = logService,
        logContextProvider = logContextProvider,
    ) {
    private var webView: WebView? = null

    @Volatile
    private var started = false

    override val isStarted: Boolean
        get() = started

    override suspend fun start() {
        // After a successful start, further calls do nothing; after a missing or failed load the
        // flag stays false, so a later call tries again.
        if (started) return
        val (bundle, _) = loadMainScript(DEFAULT_BUNDLE_VERSION) ?: return
        when (val result = evaluate(bundle)) {
            is JavaScriptEngine.EvaluateSuccess -> {
                // The flag is set before readBridgeMessages, so any evaluateJavaScript call from
                // then on passes the gate.
                started = true
                readBridgeMessages()
            }
            is JavaScriptEngine.EvaluateFailure -> logCritical("engine-start-failed", result.error)
        }
    }

    // Answers the base class's request for a fallback main script with the cached bundle.
    override suspend fun mainScriptFallback(): Pair<String, JSBundleSource.Info>? = getBundleFromCache()

    override suspend fun evaluateJavaScript(script: String): JavaScriptEngine.EvaluateResult {
        if (!started) return JavaScriptEngine.EvaluateFailure("javascript engine not started")
        return evaluate(script)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private suspend fun evaluate(script: String): JavaScriptEngine.EvaluateResult =
        withContext(Dispatchers.Main) {
            // The WebView is created on the first evaluation and reused afterwards; script
            // execution must be enabled for evaluateJavascript to run code.
            val view =
                webView ?: WebView(context).also {
                    it.settings.javaScriptEnabled = true
                    webView = it
                }
            val raw =
                suspendCancellableCoroutine<String?> { continuation ->
                    view.evaluateJavascript(script) { value -> continuation.resume(value) }
                }
            when {
                // A null callback value counts as a failure. Example: a result string abc arrives
                // as quoted text and is decoded to abc, while 42 passes through as the text 42.
                raw == null -> JavaScriptEngine.EvaluateFailure("no result")
                // Strings come back JSON-quoted; other values come back as their JSON text.
                raw.startsWith("\"") ->
                    JavaScriptEngine.EvaluateSuccess(defaultJson.decodeFromString(String.serializer(), raw))
                else -> JavaScriptEngine.EvaluateSuccess(raw)
            }
        }

    override fun close() {
        super.close()
        started = false
        val view = webView
        // The field is cleared before the view is handed off, so a later evaluate builds a new
        // WebView instead of reusing this one.
        webView = null
        view?.post { view.destroy() }
    }

    private companion object {
        const val DEFAULT_BUNDLE_VERSION = "0"
    }
}
