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

    companion object {
        @JvmStatic
        fun create(options: YandexAuthOptions): YandexAuthSdk = YandexAuthSdk(options)
    }
}
