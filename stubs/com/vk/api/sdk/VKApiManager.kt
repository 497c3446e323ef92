// Stand-in for com.vk.api.sdk.VKApiManager of the VK Android SDK (not served): holds the config
// and the credentials of the signed-in user (no API calls can be made without the SDK).
package com.vk.api.sdk

class VKApiManager(val config: VKApiConfig) {
    fun storeCredentials(accessToken: String, secret: String?) {
        credentials = accessToken to secret
    }

    companion object {
        @Volatile
        private var credentials: Pair<String, String?>? = null
    }
}
