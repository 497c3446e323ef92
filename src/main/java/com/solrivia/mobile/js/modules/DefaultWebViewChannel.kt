/*
 * Relays commands between a web page's script and native listeners: sendCommand decodes JSON props
 * into a Command and emits it on the shared commands flow, while receiveCommand pushes a Command
 * into the page through the evaluator that subscribe stores. All work runs on one supervised
 * scope, so one failed launch does not cancel the others. close drops the evaluator and cancels
 * the scope, after which new launches do not run.
 */
package com.solrivia.mobile.js.modules

import com.solrivia.mobile.ads.WebViewChannel
import com.solrivia.mobile.ads.WebViewChannel.Command
import com.solrivia.mobile.js.defaultJson
import com.solrivia.mobile.js.escapeForJs
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.JsonObject

class DefaultWebViewChannel : WebViewChannel, ClosableModule {
    private val coroutineScope = CoroutineScope(Dispatchers.Default + CoroutineName("SolriviaWebViewChannel") + SupervisorJob() + CoroutineExceptionHandler { _, t -> t.printStackTrace() } )

    /**
     * The 64 extra buffer slots let emit return without suspending while collectors lag; it
     * suspends only once they fill.
     */
    private val _commands  = MutableSharedFlow<Command>(extraBufferCapacity = 64)

    override val commands = _commands.asSharedFlow()

    private var evaluateJavaScript: (suspend (String) -> Unit)? = null

    fun sendCommand(props: JsonObject?, onPayload: suspend (String) -> Unit) = coroutineScope.bridgeLaunch(onPayload) {
        val props = props?.let { defaultJson.decodeFromJsonElement(Command.serializer().nullable, it) }

        props?.also {
            _commands.emit(it)
        }

        onPayload("{}")
    }

    fun subscribe(onPayload: suspend (String) -> Unit, evaluateJavaScript: suspend (String) -> Unit) = coroutineScope.launch {
        this@DefaultWebViewChannel.evaluateJavaScript = evaluateJavaScript
        onPayload("{}")
    }

    override fun close() {
        evaluateJavaScript = null
        coroutineScope.cancel("WebViewChannel closed")
    }

    override fun receiveCommand(command: Command) {
        coroutineScope.launch {
            // Does nothing until subscribe has stored an evaluator, or after close clears it.
            evaluateJavaScript?.invoke("webViewChannel.receiveCommand(`${command.action?.escapeForJs()}`, `${command.payload?.escapeForJs()}`);")
        }
    }


}
