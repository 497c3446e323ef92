// Stand-in for ru.ok.android.sdk.Odnoklassniki of the OK Android SDK (sign-in SDK, not served):
// the client with its app id/key, tokens and pending-payment queue. Without the SDK there is no
// OK API: requestCurrentUser answers with an error.
package ru.ok.android.sdk

import android.content.Context
import okutil.TrxQueueStore

class Odnoklassniki(context: Context, val appId: String, val appKey: String) {
    var accessToken: String? = null
    var sessionSecretKey: String? = null
    val trxQueue: TrxQueueStore = TrxQueueStore(
        context.applicationContext.getSharedPreferences("oksdk_trx_queue", Context.MODE_PRIVATE))

    fun requestCurrentUser(listener: OkListener) {
        listener.onError("OK API is not available")
    }

    companion object {
        @JvmStatic
        var instance: Odnoklassniki? = null
    }
}
