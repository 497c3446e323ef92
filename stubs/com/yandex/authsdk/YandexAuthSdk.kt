// Stand-in for com.yandex.authsdk.YandexAuthSdk of the Yandex auth SDK (sign-in SDK, not
// served). Its contract starts no Yandex page and reads every result as cancelled.
package com.yandex.authsdk

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class YandexAuthSdk private constructor(val options: YandexAuthOptions) {
    val contract: ActivityResultContract<YandexAuthLoginOptions, YandexAuthResult> =
        object : ActivityResultContract<YandexAuthLoginOptions, YandexAuthResult>() {
            override fun createIntent(context: Context, input: YandexAuthLoginOptions): Intent =
                Intent("com.yandex.authsdk.stub.SIGN_IN")

            override fun parseResult(resultCode: Int, intent: Intent?): YandexAuthResult =
                YandexAuthResult.Cancelled
        }

    /** Older form of the SDK: login through an intent and its activity result. */
    constructor(context: Context, options: YandexAuthOptions) : this(options)

    /** Names a Yandex page no one serves, so sign-in never starts. */
    fun createLoginIntent(scopes: Set<String>?, uid: Long?): Intent =
        Intent("com.yandex.authsdk.stub.SIGN_IN")

    /** Every result reads as cancelled: no token. */
    fun extractToken(resultCode: Int, data: Intent?): YandexAuthToken? = null

    companion object {
        @JvmStatic
        fun create(options: YandexAuthOptions): YandexAuthSdk = YandexAuthSdk(options)
    }
}
