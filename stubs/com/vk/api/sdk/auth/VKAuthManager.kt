// Stand-in for com.vk.api.sdk.auth.VKAuthManager of the VK Android SDK (not served). Without
// the SDK there is no VK sign-in screen: the intent it gives opens nothing and every result
// reads as cancelled.
package com.vk.api.sdk.auth

import android.content.Context
import android.content.Intent

class VKAuthManager {
    fun createSignInIntent(context: Context, scopes: Collection<VKScope>): Intent =
        Intent("com.vk.api.sdk.stub.SIGN_IN").putExtra("scopes", ArrayList(scopes.map { it.name }))

    fun parseResult(resultCode: Int, data: Intent?): VKAuthenticationResult =
        VKAuthenticationResult.Cancelled
}
