// Stand-in for com.facebook.login.LoginResult of the Facebook Android SDK (not served).
package com.facebook.login

import com.facebook.AccessToken

class LoginResult(val accessToken: AccessToken)
