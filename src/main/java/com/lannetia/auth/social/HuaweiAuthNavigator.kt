/*
 * Runs Huawei ID sign-in in two steps. requestTokenId builds auth parameters and launches the
 * sign-in screen for a result, using the request code derived from AuthType.HUAWEI. The activity
 * result must then be passed to handleResult, which turns it into an ExternalAuthResult.
 */
package com.lannetia.auth.social

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.huawei.hms.common.ApiException
import com.huawei.hms.support.api.entity.auth.Scope
import com.huawei.hms.support.hwid.HuaweiIdAuthManager
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper
import com.lannetia.auth.social.data.SocialAuthConfig
import com.lannetia.auth.social.presentation.ExternalAuthResult
import com.lannetia.auth.social.presentation.HuaweiAuthTokenData
import com.lannetia.auth.social.presentation.IMobileServiceAuthNavigator
import drug.vokrug.auth.domain.AuthType
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.toRequestCode

class HuaweiAuthNavigator(
    private val useCases: IConfigUseCases
) : IMobileServiceAuthNavigator {

    override fun requestTokenId(activity: FragmentActivity) {
        // The base profile scope is always requested. Field scopes from remote config are
        // appended, and a missing config or missing huawei section adds nothing.
        val scopes = mutableListOf(
            Scope("https://www.huawei.com/auth/account/base.profile"),
        )
        val configScopes = useCases.getJson(Config.EXTERNAL_AUTH_V467, SocialAuthConfig::class.java)?.huawei?.fields
        configScopes?.forEach {
            scopes.add(Scope(it))
        }
        // Both an ID token and an access token are requested, but handleResult reads only the ID
        // token.
        val authParams =
            HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM).setIdToken().setScopeList(scopes).setAccessToken().createParams()

        val service = HuaweiIdAuthManager.getService(activity, authParams);
        activity.startActivityForResult(service.signInIntent, AuthType.HUAWEI.toRequestCode())
    }

    override fun handleResult(intent: Intent?) : ExternalAuthResult {
        return try {
            val authHuaweiIdTask =
                HuaweiIdAuthManager.parseAuthResultFromIntent(intent)
            // An unsuccessful task or a null ID token both give ResultEmpty. Only an ApiException
            // becomes an Error.
            if (authHuaweiIdTask.isSuccessful) {
                val authHuaweiId = authHuaweiIdTask.result
                val token = authHuaweiId.idToken ?: return ExternalAuthResult.ResultEmpty
                ExternalAuthResult.Success(HuaweiAuthTokenData(token))
            } else {
                ExternalAuthResult.ResultEmpty
            }
        } catch (e: ApiException) {
            e.toString()
            // When the exception has no message, the numeric status code is used as the text.
            ExternalAuthResult.Error(
                errorMessage = e.message ?: e.statusCode.toString()
            )
        }
    }
}
