/*
 * Starts Google sign-in using remote config, then turns the returned intent into an auth result.
 * requestTokenId reads the social auth JSON config and requests email and an ID token for the
 * configured Google client id. It launches the sign-in activity with a request code derived from
 * AuthType.GOOGLE. The intent from that activity result is then given to handleResult, which
 * extracts the ID token.
 */
package com.lannetia.auth.social

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.lannetia.auth.social.data.SocialAuthConfig
import com.lannetia.auth.social.presentation.ExternalAuthResult
import com.lannetia.auth.social.presentation.GoogleAuthTokenData
import com.lannetia.auth.social.presentation.IMobileServiceAuthNavigator

import drug.vokrug.auth.domain.AuthType
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.toRequestCode

class GoogleAuthNavigator(
    private val configUseCases: IConfigUseCases,
) :IMobileServiceAuthNavigator {

    override fun handleResult(intent: Intent?): ExternalAuthResult {
        val task = GoogleSignIn.getSignedInAccountFromIntent(intent)
        val isSuccessful = task.isSuccessful
        val isCompleted = task.isComplete
        var authResult: ExternalAuthResult
        try {
            // getResult rethrows a failed sign-in as ApiException, which is caught below; a
            // signed-in account without an ID token yields ResultEmpty instead.
            val externalToken = task.getResult(ApiException::class.java).idToken
            if (externalToken != null) {
                authResult = ExternalAuthResult.Success(GoogleAuthTokenData(externalToken))
            }else{
                authResult = ExternalAuthResult.ResultEmpty
            }
        } catch (e: ApiException) {
            val statusCode = e.statusCode
            // When the exception has no message, the numeric status code becomes the error text.
            authResult = ExternalAuthResult.Error(e.message ?: e.statusCode.toString())
        }
        return authResult
    }

    override fun requestTokenId(activity: FragmentActivity) {
        val config = configUseCases.getJson(Config.EXTERNAL_AUTH_V467, SocialAuthConfig::class.java)
        // If getJson returns null, nothing is launched, so no result arrives for handleResult.
        config?.google?.let {
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(it.appId)
                .build()

            val mGoogleSignIn = GoogleSignIn.getClient(
                activity,
                gso)
            val intent = mGoogleSignIn.signInIntent
            // The caller must match this request code to route the result intent back to
            // handleResult.
            activity.startActivityForResult(intent, AuthType.GOOGLE.toRequestCode())
        }
    }
}
