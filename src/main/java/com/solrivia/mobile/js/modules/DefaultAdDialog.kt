/*
 * Connects JavaScript calls to a native ad dialog. load, show, dismiss and switchScene each decode
 * optional JSON props and run inside bridgeLaunch on one main-thread coroutine scope. Each then
 * calls AdDialog and answers the page through onPayload with "{}" or an error object. Dialog
 * events go back to the page by evaluating adDialog.fire… calls. Every launch shares that scope,
 * so close stops pending replies and later event forwarding.
 */
package com.solrivia.mobile.js.modules

import com.solrivia.mobile.interstitialads.AdDialog
import com.solrivia.mobile.js.defaultJson
import com.solrivia.mobile.js.escapeForJs
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement

class DefaultAdDialog(
    private val adDialog: AdDialog,
) : AdDialogModule, ClosableModule {
    /**
     * SupervisorJob keeps one failed call from cancelling the scope for the others, and the
     * handler prints uncaught failures.
     */
    private val coroutineScope = CoroutineScope(
        Dispatchers.Main + SupervisorJob() + CoroutineExceptionHandler { ctx, throwable ->
            throwable.printStackTrace()
        }
    )

    override fun close() {
        // Coroutines launched on the scope after this are cancelled before their bodies run,
        // including event callbacks that fire later.
        coroutineScope.cancel("AdDialog closed")
    }

    override fun load(
        props: JsonElement?,
        onPayload: suspend (String) -> Unit,
        evaluateJavaScript: suspend (String) -> Unit
    ) {
        coroutineScope.bridgeLaunch(onPayload) {
            // A decode failure is logged and turned into null, so malformed props and absent props
            // both get the error reply below.
            val loadProps = runCatching {
                props?.let { defaultJson.decodeFromJsonElement<AdDialog.LoadProps?>(it) }
            }.onFailure {
                it.printStackTrace()
            }.getOrNull()

            if (loadProps == null) {
                onPayload("{ error: 'AdDialog.load: props is empty or invalid' }")
                return@bridgeLaunch
            }

            val adDialogEvents = AdDialog.Events(
                onClick = { scene, button ->
                    coroutineScope.launch { evaluateJavaScript("adDialog.fireClick($scene, $button)") }
                },
                onWebViewClick = { scene, url ->
                    coroutineScope.launch {
                        // The URL is escaped and wrapped in backticks to form a JS template
                        // literal, for example "a" becomes `a`. A null URL is passed as the
                        // literal null.
                        val escaped = url?.let { "`${escapeForJs(it)}`" } ?: "null"
                        evaluateJavaScript("adDialog.fireWebViewClick($scene, $escaped)")
                    }
                },
                onError = { scene, description ->
                    coroutineScope.launch {
                        val escaped = description?.let { "`${escapeForJs(it)}`" } ?: "null"
                        evaluateJavaScript("adDialog.fireWebViewError($scene, $escaped)")
                    }
                },
            )

            // The null branch covers adDialog.load returning no result.
            when (val result = adDialog.load(loadProps, adDialogEvents)) {
                AdDialog.LoadSuccess -> onPayload("{}")
                is AdDialog.LoadFailure -> onPayload("{ error: '${result.error}' }")
                null -> onPayload("{ error: 'AdDialog.load: no result' }")
            }
        }
    }

    override fun show(
        props: JsonElement?,
        onPayload: suspend (String) -> Unit,
        evaluateJavaScript: suspend (String) -> Unit
    ) {
        coroutineScope.bridgeLaunch(onPayload) {
            // Absent props fall back to default ShowProps, but unlike load, a decode error here is
            // not caught.
            val showProps: AdDialog.ShowProps = props?.let { defaultJson.decodeFromJsonElement<AdDialog.ShowProps?>(it) } ?: AdDialog.ShowProps()

            adDialog.show(
                showProps,
                AdDialog.ShowEvents(
                    onDialogClose = {
                        coroutineScope.launch { evaluateJavaScript("adDialog.fireDialogClose()") }
                    },
                    onDisplayed = {
                        coroutineScope.launch { onPayload("{}") }
                    },
                    onError = { message ->
                        coroutineScope.launch { onPayload("{ error: '$message' }") }
                    }
                )
            )
        }
    }

    override fun dismiss(onPayload: suspend (String) -> Unit) {
        coroutineScope.bridgeLaunch(onPayload) {
            adDialog.dismiss()
            onPayload("{}")
        }
    }

    override fun switchScene(props: JsonElement?, onPayload: suspend (String) -> Unit) {
        coroutineScope.bridgeLaunch(onPayload) {
            val switchProps = props?.let { defaultJson.decodeFromJsonElement<AdViewController.SwitchProps?>(it) }
            // Without a scene nothing is switched, yet the call still replies "{}".
            if (switchProps?.scene != null) {
                adDialog.switchScene(switchProps.scene.toInt())
            }
            onPayload("{}")
        }
    }
}
