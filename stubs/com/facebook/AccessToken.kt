// Stand-in for com.facebook.AccessToken of the Facebook Android SDK (not served).
// Without the SDK nobody is signed in to Facebook: there is never a current token.
package com.facebook

class AccessToken(val token: String, val userId: String) {

    interface AccessTokenRefreshCallback {
        fun OnTokenRefreshed(accessToken: AccessToken?)
        fun OnTokenRefreshFailed(exception: FacebookException?)
    }

    companion object {
        @JvmStatic
        fun getCurrentAccessToken(): AccessToken? = null
    }
}
