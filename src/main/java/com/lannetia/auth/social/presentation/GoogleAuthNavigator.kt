/*
 * Starts Google sign-in from an activity and converts the returned intent into an
 * ExternalAuthResult. requestTokenId reads the Google section of the external auth config and
 * requests email plus an ID token for that section's appId. It then launches the sign-in screen
 * under the Google request code. The caller must route the matching activity result intent to
 * handleResult, which extracts the ID token.
 */
package com.lannetia.auth.social.presentation

import android.content.Intent
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.lannetia.auth.social.data.SocialAuthConfig
import drug.vokrug.auth.domain.AuthType
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.toRequestCode
import javax.inject.Inject

class GoogleAuthNavigator @Inject constructor(private val configUseCases: IConfigUseCases) {

    fun requestTokenId(activity: FragmentActivity) {
        val socialAuthConfig =
            configUseCases.getJson(Config.EXTERNAL_AUTH_V467, SocialAuthConfig::class.java)
        // If the config or its google section is null, nothing is launched, so no activity result
        // ever arrives for this request code.
        socialAuthConfig?.google?.let {
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(it.appId)
                .build()

            val account = GoogleSignIn.getClient(activity, gso)
            val signInIntent = account.signInIntent
            // The caller's onActivityResult must match this code to know the result belongs to
            // handleResult.
            activity.startActivityForResult(signInIntent, AuthType.GOOGLE.toRequestCode())
        }
    }

    fun handleResult(intent: Intent?): ExternalAuthResult {
        val googleAuthTokenTask = GoogleSignIn.getSignedInAccountFromIntent(intent)
        Log.d(
            "GOOGLE_AUTH",
            "task isSuccessful: ${googleAuthTokenTask.isSuccessful} isComplete: ${googleAuthTokenTask.isComplete}"
        )
        return try {
            // getResult throws ApiException when the sign-in did not succeed, for example on
            // cancellation, and that is handled by the catch below.
            val account = googleAuthTokenTask.getResult(ApiException::class.java)
            val token = account.idToken
            Log.d("GOOGLE_AUTH", "success token received: ${token != null}")
            // A signed-in account without an ID token becomes ResultEmpty, not Error.
            token?.let {
                ExternalAuthResult.Success(GoogleAuthTokenData(it))
            } ?: ExternalAuthResult.ResultEmpty
        } catch (e: ApiException) {
            Log.d("GOOGLE_AUTH", "signInResult:failed code=${e.statusCode}")
            // Falls back to the numeric status code as text when the exception has no message.
            ExternalAuthResult.Error(e.message ?: e.statusCode.toString())
        }
    }
}
