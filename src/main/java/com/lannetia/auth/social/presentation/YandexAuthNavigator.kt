/*
 * Runs one Yandex login round trip: requestTokenId builds an SDK from the external-auth config and
 * launches its login intent, and handleResult later reads the token out of the activity result.
 * The SDK instance is state shared between the two calls, so requestTokenId must run first;
 * handleResult clears the instance whether extraction succeeds, returns nothing or throws.
 */
package com.lannetia.auth.social.presentation

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.lannetia.auth.social.data.SocialAuthConfig
import com.yandex.authsdk.YandexAuthException
import com.yandex.authsdk.YandexAuthOptions
import com.yandex.authsdk.YandexAuthSdk
import drug.vokrug.ActivityResult
import drug.vokrug.auth.domain.AuthType
import drug.vokrug.clean.base.dagger.ActivityScope
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.toRequestCode

@ActivityScope
class YandexAuthNavigator(
    private val configUseCases: IConfigUseCases
) {

    /**
     * Null outside a pending login; while null, getTokenData returns null and handleResult yields
     * ResultEmpty.
     */
    private var service: YandexAuthSdk? = null

    private fun getTokenData(resultCode: Int, data: Intent?): YandexAuthTokenData? {
        return service?.extractToken(resultCode, data)?.let { YandexAuthTokenData(it.value) }
    }

    fun handleResult(intentResult: ActivityResult?): ExternalAuthResult {
        return try {
            // A missing activity result is passed on as result code 0 with a null intent.
            val tokenData = getTokenData(intentResult?.resultCode ?: 0, intentResult?.intent)
            if (tokenData != null) {
                ExternalAuthResult.Success(tokenData)
            } else {
                ExternalAuthResult.ResultEmpty
            }
        } catch (ex: YandexAuthException) {
            ExternalAuthResult.Error(ex.message ?: "")
        } finally {
            // The SDK instance is only kept for a single login round trip
            service = null
        }
    }

    fun requestTokenId(activity: FragmentActivity) {
        val externalAuthConfig =
            configUseCases.getSafeJson(Config.EXTERNAL_AUTH_V467, SocialAuthConfig::class.java)
        val yandexAuthConfig = externalAuthConfig.yandex
        val sdkOptions = YandexAuthOptions(activity, yandexAuthConfig.loggingEnabled)

        service = YandexAuthSdk(activity, sdkOptions)
        // Duplicate scope entries from config collapse into one.
        val scope = yandexAuthConfig.scope.toSet()

        // The request code comes from AuthType.YANDEX, so the activity result can be matched to
        // this login.
        service?.createLoginIntent(scope, null)?.also {
            activity.startActivityForResult(it, AuthType.YANDEX.toRequestCode())
        }
    }

}
