// Stand-in for com.vk.api.sdk.auth.VKAuthResultContract of the VK Android SDK (the sign-in
// activity-result contract; not served). The result is read by the auth manager, which answers
// cancelled.
package com.vk.api.sdk.auth

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class VKAuthResultContract(private val authManager: VKAuthManager) :
    ActivityResultContract<Collection<VKScope>, VKAuthenticationResult>() {

    override fun createIntent(context: Context, input: Collection<VKScope>): Intent =
        authManager.createSignInIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): VKAuthenticationResult =
        authManager.parseResult(resultCode, intent)
}
