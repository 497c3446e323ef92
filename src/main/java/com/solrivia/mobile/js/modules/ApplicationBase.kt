/*
 * Decodes optional JSON props on the main dispatcher, passes any url to the abstract openUrl, then
 * replies with an empty JSON object.
 */
package com.solrivia.mobile.js.modules

import kotlinx.serialization.Serializable

import com.solrivia.mobile.js.defaultJson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.JsonObject

public abstract class ApplicationBase : Application {
  public abstract fun openUrl(url: String)

  override suspend fun openUrl(props: JsonObject?, onPayload: suspend (String) -> Unit) {
    // Main.immediate skips re-dispatching when the caller is already on the main thread.
    withContext(Dispatchers.Main.immediate) {
      onPayload.bridgeGuard {
        val options = props?.run {
            defaultJson.decodeFromJsonElement(
              OpenUrlProps.serializer().nullable,
              this
            )
        }

        // Null props or a missing url skip opening but still reach the reply below.
        options?.url?.let { openUrl(it) }

        onPayload("{}")
      }
    }
  }

  @Serializable
  public data class OpenUrlProps(public val url: String? = null)
}
