/*
 * Two-step provider login: launch a token request, then map the returned intent to a result.
 */
package com.lannetia.auth.social.presentation

import android.content.Intent
import androidx.fragment.app.FragmentActivity

interface IMobileServiceAuthNavigator {

    fun requestTokenId(activity: FragmentActivity)

    fun handleResult(intent: Intent?): ExternalAuthResult

}
