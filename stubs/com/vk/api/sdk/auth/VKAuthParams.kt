// Stand-in for com.vk.api.sdk.auth.VKAuthParams of the VK Android SDK (not served): what a
// sign-in asks for.
package com.vk.api.sdk.auth

class VKAuthParams(val appId: Int, val redirectUrl: String, scopes: Collection<VKScope>) {
    val scopes: HashSet<VKScope> = HashSet(scopes)
}
