/*
 * Declares URL opening from optional JSON props, answering through a suspending payload callback.
 */
package com.solrivia.mobile.js.modules

import kotlinx.serialization.json.JsonObject

public interface Application {
  public suspend fun openUrl(props: JsonObject?, onPayload: suspend (String) -> Unit)
}
