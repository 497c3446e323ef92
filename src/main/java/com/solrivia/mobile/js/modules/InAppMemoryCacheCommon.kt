/*
 * Keeps a process-wide store of string values by string key, which the JS bridge reads and writes.
 * Each call decodes its optional JSON props into a key and a value on an IO coroutine and works on
 * the shared concurrent map. It then replies through the callback: reads send the value inside a
 * JS template literal, or null, and writes always send an empty object.
 */
package com.solrivia.mobile.js.modules

import com.solrivia.mobile.js.defaultJson
import com.solrivia.mobile.js.escapeForJs
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.JsonElement
import java.util.concurrent.ConcurrentHashMap

object InAppMemoryCacheCommon : InAppMemoryCache {
    private val coroutineScope = CoroutineScope(
        Dispatchers.IO + CoroutineName("SolriviaInAppMemoryCache") + SupervisorJob()
    )
    /**
     * A concurrent map reached from IO-dispatcher coroutines; entries live as long as
     * the process.
     */
    internal val cache: MutableMap<String, String> = ConcurrentHashMap()

    @Serializable
    data class Props(
        val key: String? = null,
        val value: String? = null,
    )

    override fun getItem(props: JsonElement?, onPayload: suspend (String) -> Unit) {
        bridgeLaunch(coroutineScope, onPayload) {
            // Absent props and a JSON null both decode to null Props, which ends in the null
            // reply.
            val props = props?.let { defaultJson.decodeFromJsonElement(Props.serializer().nullable, it) }

            // onPayload returns a non-null Unit, so the elvis branch runs only when the key or the
            // map entry is missing.
            props?.key
                ?.let { cache[it] }
                ?.let { "{ value: `${it.escapeForJs()}` }" }
                ?.let { onPayload(it) }
                ?: onPayload("{ value: null }")
        }
    }

    override fun setItem(props: JsonElement?, onPayload: suspend (String) -> Unit) {
        bridgeLaunch(coroutineScope, onPayload) {
            val props = props?.let { defaultJson.decodeFromJsonElement(Props.serializer().nullable, it) }

            // A missing value removes the key
            if (props?.key != null) {
                if (props.value != null) {
                    cache[props.key] = props.value
                } else {
                    cache.remove(props.key)
                }
            }

            onPayload("{}")
        }
    }
}
