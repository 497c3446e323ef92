// Stand-in for ru.ok.android.sdk.Odnoklassniki of the OK Android SDK (sign-in SDK, not served):
// the client with its app id/key, tokens and pending-payment queue. Without the SDK there is no
// OK API: requestCurrentUser answers with an error.
package ru.ok.android.sdk

import android.content.Context

class Odnoklassniki(@JvmField val context: Context, @JvmField val appId: String, @JvmField val appKey: String) {
    /** Told the result of the sign-in screen (OkAuthActivity). */
    @JvmField
    var listener: OkListener? = null
    var accessToken: String? = null
    var sessionSecretKey: String? = null
    val trxQueue: OkPayment = OkPayment(
        context.applicationContext.getSharedPreferences("oksdk_trx_queue", Context.MODE_PRIVATE))

    fun requestCurrentUser(listener: OkListener) {
        listener.onError("OK API is not available")
    }

    companion object {
        @JvmField
        var instance: Odnoklassniki? = null
    }
}
