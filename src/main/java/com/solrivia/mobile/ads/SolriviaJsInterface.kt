/*
 * Bridges a WebView page and a WebViewChannel: channel commands are collected on the main thread
 * and passed into the page's solrivia object, while the page calls the @JavascriptInterface
 * methods to send commands back or request scene switches, closing and native close visibility.
 * Callback requests are relaunched in a main-thread scope, and destroy cancels that scope, ending
 * the collection started in init.
 */
package com.solrivia.mobile.ads

import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.solrivia.mobile.js.escapeForJs
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class SolriviaJsInterface(
    private val script: String,
    private val webView: WebView,
    private val webViewChannel: WebViewChannel
) {

    /**
     * SupervisorJob keeps one failed launch from cancelling the command collection; the handler
     * only prints uncaught errors.
     */
    private val coroutineScope = CoroutineScope(
        Dispatchers.Main.immediate +
                CoroutineName("SolriviaJsInterface") +
                SupervisorJob() +
                CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
    )

    var onSwitchScene: ((Int) -> Unit)? = null

    var onClose: (() -> Unit)? = null

    var onNativeCloseVisible: ((Boolean) -> Unit)? = null

    fun destroy() {
        coroutineScope.cancel("SolriviaJsInterface destroyed")
    }

    fun onReady() {
        // Posting defers the injection to the WebView's UI thread queue.
        webView.post {
            webView.evaluateJavascript(
                script
            ) { }
        }
    }

    fun receiveCommand(command: WebViewChannel.Command) {
        // Both parts are escaped because they go inside template literals; a null part becomes the
        // text null.
        val action = command.action?.escapeForJs()
        val payload = command.payload?.escapeForJs()
        val js = "solrivia.receiveCommand(`${action}`, `${payload}`);"
        // The guard skips the call when the page defines no solrivia object yet.
        webView.evaluateJavascript("if (solrivia) $js") { }
    }

    @JavascriptInterface
    fun sendCommand(action: String, payload: String) {
        // Exceptions from the channel are swallowed, so they never propagate back into the page.
        runCatching {
            webViewChannel.receiveCommand(WebViewChannel.Command(action, payload))
        }
    }

    @JavascriptInterface
    fun switchScene(scene: Int) {
        coroutineScope.launch {
            runCatching {
                onSwitchScene?.invoke(scene)
            }
        }
    }

    @JavascriptInterface
    fun switchScene(scene: Double) {
        switchScene(scene.toInt())
    }

    @JavascriptInterface
    fun switchScene(scene: String) {
        // Non-numeric text switches to scene 0.
        switchScene(scene.toIntOrNull() ?: 0)
    }

    @JavascriptInterface
    fun close() {
        coroutineScope.launch {
            runCatching {
                onClose?.invoke()
            }
        }
    }

    @JavascriptInterface
    fun setNativeCloseVisible(visible: Boolean) {
        coroutineScope.launch {
            runCatching {
                onNativeCloseVisible?.invoke(visible)
            }
        }
    }

    init {
        coroutineScope.launch {
            webViewChannel.commands.collect {
                receiveCommand(it)
            }
        }
    }
}
