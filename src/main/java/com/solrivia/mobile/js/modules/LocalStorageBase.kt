/*
 * Bridges JavaScript storage calls to the suspend getItem and setItem that subclasses implement,
 * running each request on one IO-backed scope. Incoming JSON is decoded into Props, and each reply
 * goes back through onPayload as JavaScript object-literal text. close cancels that scope, along
 * with any requests still running in it.
 */
package com.solrivia.mobile.js.modules

import com.solrivia.mobile.js.defaultJson
import com.solrivia.mobile.js.escapeForJs
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement

abstract class LocalStorageBase : LocalStorage, ClosableModule {

    /**
     * SupervisorJob keeps one failed request from cancelling the other requests in this scope.
     */
    private val coroutineScope = CoroutineScope(
        Dispatchers.IO +
            CoroutineName("SolriviaLocalStorage") +
            SupervisorJob()
    )

    override fun close() {
        coroutineScope.cancel("LocalStorage closed")
    }

    @Serializable
    data class Props(val key: String? = "", val value: String? = "")

    abstract suspend fun getItem(key: String): String?

    abstract suspend fun setItem(key: String, value: String?): Any?

    override fun getItem(props: JsonElement?, onPayload: suspend (String) -> Unit) {
        coroutineScope.bridgeLaunch(onPayload) {
            // If props is null or its key is null, result is null and the reply is { value: null
            // }. A key missing from the JSON defaults to "", so getItem("") is called.
            val result = props?.let { defaultJson.decodeFromJsonElement<Props?>(it) }?.key?.let { getItem(it) }
            if ( result != null ) {
                val escapedValue = escapeForJs(result)
                // The stored string is escaped and then placed in backticks as a template literal,
                // so quotes and newlines in the stored value do not end the literal early.
                onPayload("{ value: `$escapedValue` }")
            } else onPayload("{ value: null }")
        }
    }

    override fun setItem(props: JsonElement?, onPayload: suspend (String) -> Unit) {
        coroutineScope.bridgeLaunch(onPayload) {
            // A null key skips the store but still replies "{}". A null value is passed on to
            // setItem unchanged.
            props?.let { defaultJson.decodeFromJsonElement<Props?>(it) }?.let { if (it.key != null) setItem(it.key, it.value) }
            onPayload("{}")
        }
    }
}
