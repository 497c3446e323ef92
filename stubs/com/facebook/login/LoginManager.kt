// Stand-in for com.facebook.login.LoginManager of the Facebook Android SDK (not served).
// Without the SDK there is no Facebook sign-in: a login request answers cancelled to the
// registered callback.
package com.facebook.login

import android.app.Activity
import com.facebook.CallbackManager
import com.facebook.FacebookCallback

class LoginManager private constructor() {
    private var callback: FacebookCallback<LoginResult>? = null

    fun registerCallback(callbackManager: CallbackManager?, callback: FacebookCallback<LoginResult>?) {
        this.callback = callback
    }

    fun logInWithReadPermissions(activity: Activity, permissions: Collection<String>?) {
        callback?.onCancel()
    }

    companion object {
        private val instance = LoginManager()

        @JvmStatic
        fun getInstance(): LoginManager = instance
    }
}
