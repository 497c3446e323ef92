/*
 * Declares delivery of app data as a string payload to a suspending callback.
 */
package com.solrivia.mobile.js.modules

public interface AppDataService {
  public fun getAppData(onPayload: suspend (String) -> Unit)
}
