package com.solrivia.mobile.js.modules

import com.solrivia.mobile.js.defaultJson

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.serialization.builtins.serializer

public abstract class AppDataServiceBase : AppDataService, ClosableModule {
  private val coroutineScope: CoroutineScope =
    CoroutineScope(Dispatchers.IO + CoroutineName("SolriviaAppDataService") + SupervisorJob())

  /**
   * Called on the IO dispatcher from a background coroutine, so it may block.
   */
  public abstract fun getAppData(): AppData

  override fun getAppData(onPayload: suspend (String) -> Unit) {
    // Work runs in this class's scope, so closing the module cancels any request still in flight.
    coroutineScope.bridgeLaunch(onPayload) {
      val appData = getAppData()
      val jsonString = defaultJson.encodeToString(AppData.serializer(), appData)
      // The JS side receives an expression that parses the serialized data, passed as a quoted
      // JSON string so that its escapes reach JSON.parse unchanged.
      onPayload("JSON.parse(${defaultJson.encodeToString(String.serializer(), jsonString)})")
    }
  }

  override fun close() {
    // After this the scope is cancelled, and later calls to getAppData launch nothing.
    coroutineScope.cancel("AppDataService closed")
  }
}
