// Stand-in for com.vk.api.sdk.auth.VKAuthManager of the VK Android SDK (not served). Without
// the SDK there is no VK sign-in screen: the intent it gives opens nothing and every result
// reads as cancelled. The token values a sign-in stored are kept in the SDK's preferences.
package com.vk.api.sdk.auth

import android.content.Context
import android.content.Intent
import com.vk.api.sdk.VK
import com.vk.api.sdk.VKPreferencesKeyValueStorage

class VKAuthManager {
    fun createSignInIntent(context: Context, scopes: Collection<VKScope>): Intent =
        Intent("com.vk.api.sdk.stub.SIGN_IN").putExtra("scopes", ArrayList(scopes.map { it.name }))

    fun parseResult(resultCode: Int, data: Intent?): VKAuthenticationResult =
        VKAuthenticationResult.Cancelled

    /** Needs VK.prepare (or initialize) first, for the context. */
    val storage: VKPreferencesKeyValueStorage by lazy {
        VKPreferencesKeyValueStorage(VK.config.context ?: throw IllegalStateException("VK is not prepared"))
    }

    /** The stored token, or null when none is stored or VK is not set up. */
    fun currentToken(): VKAccessToken? {
        if (VK.config.context == null) return null
        val prefs = storage.a
        val values = HashMap<String, String>()
        for (key in VKAccessToken.KEYS) prefs.getString(key, null)?.let { values[key] = it }
        if (values["access_token"] == null) return null
        return VKAccessToken(values)
    }
}
