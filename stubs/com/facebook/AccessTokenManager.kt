// Stand-in for com.facebook.AccessTokenManager of the Facebook Android SDK (not served).
// There is no token to refresh without the SDK, so a refresh fails at once.
package com.facebook

class AccessTokenManager private constructor() {

    fun refreshCurrentAccessToken(callback: AccessToken.AccessTokenRefreshCallback?) {
        callback?.OnTokenRefreshFailed(FacebookException("No current access token"))
    }

    companion object {
        private val instance = AccessTokenManager()

        @JvmStatic
        fun getInstance(): AccessTokenManager = instance
    }
}
