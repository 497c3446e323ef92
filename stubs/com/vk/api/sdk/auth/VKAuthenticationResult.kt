// Stand-in for com.vk.api.sdk.auth.VKAuthenticationResult of the VK Android SDK (not served).
package com.vk.api.sdk.auth

sealed class VKAuthenticationResult {
    class Success(val token: VKAccessToken) : VKAuthenticationResult()
    class Failed(val error: VKAuthException) : VKAuthenticationResult()
    object Cancelled : VKAuthenticationResult()
}
