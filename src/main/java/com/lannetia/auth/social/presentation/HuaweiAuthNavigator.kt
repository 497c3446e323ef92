/*
 * Starts Huawei ID sign-in and converts the returned intent into an ExternalAuthResult.
 * requestTokenId builds a scope list from a fixed base-profile scope plus any extra scopes listed
 * in the config's huawei fields. It asks for both an ID token and an access token, then launches
 * the sign-in screen under the Huawei request code. Only the ID token is read back in
 * handleResult.
 */
package com.lannetia.auth.social.presentation

import android.content.Intent
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.huawei.hms.common.ApiException
import com.huawei.hms.support.api.entity.auth.Scope
import com.huawei.hms.support.hwid.HuaweiIdAuthManager
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper
import com.lannetia.auth.social.data.SocialAuthConfig
import drug.vokrug.auth.domain.AuthType
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.toRequestCode
import javax.inject.Inject

class HuaweiAuthNavigator @Inject constructor(private val useCases: IConfigUseCases) {

    fun requestTokenId(activity: FragmentActivity) {
        // The base profile scope is always present. Configured fields are appended after it, and
        // duplicates are not removed.
        val scopes = mutableListOf<Scope>(
            Scope("https://www.huawei.com/auth/account/base.profile")
        )

        val config =
            useCases.getJson(Config.EXTERNAL_AUTH_V467, SocialAuthConfig::class.java)
        // Unlike the Google flow, a missing config still launches sign-in, just with the base
        // scope only.
        config?.huawei?.fields?.let { additionalFields ->
            additionalFields.forEach { field ->
                scopes.add(Scope(field))
            }
        }

        val authParams: HuaweiIdAuthParams =
            HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
                .setIdToken()
                .setScopeList(scopes)
                .setAccessToken()
                .createParams()
        val service = HuaweiIdAuthManager.getService(activity, authParams)
        activity.startActivityForResult(service.signInIntent, AuthType.HUAWEI.toRequestCode())
    }

    fun handleResult(intent: Intent?): ExternalAuthResult {
        // Parsing happens inside try, so an ApiException from parsing or from reading the result
        // becomes Error.
        return try {
            val authHuaweiIdTask = HuaweiIdAuthManager.parseAuthResultFromIntent(intent)
            // A failed task is reported as ResultEmpty rather than Error, because only exceptions
            // produce Error.
            if (authHuaweiIdTask.isSuccessful) {
                val huaweiAccount = authHuaweiIdTask.result
                val idToken = huaweiAccount.idToken
                if (idToken != null) {
                    Log.d("HUAWEI_AUTH", "success")
                    return ExternalAuthResult.Success(HuaweiAuthTokenData(idToken))
                } else {
                    Log.d("HUAWEI_AUTH", "id token is null")
                }
            } else {
                Log.d("HUAWEI_AUTH", "authHuaweiIdTask is failed")
            }
            // Reached both when the task failed and when it succeeded without an ID token.
            return ExternalAuthResult.ResultEmpty
        } catch (e: ApiException) {
            Log.d("HUAWEI_AUTH", "ecxeption: $e")
            ExternalAuthResult.Error(e.message ?: e.statusCode.toString())
        }
    }
}
