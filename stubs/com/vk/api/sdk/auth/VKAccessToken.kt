// Stand-in for com.vk.api.sdk.auth.VKAccessToken of the VK Android SDK (not served).
package com.vk.api.sdk.auth

class VKAccessToken(
    val accessToken: String,
    val idToken: String? = null,
    val email: String? = null,
)
