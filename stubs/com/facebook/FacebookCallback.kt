// Stand-in for com.facebook.FacebookCallback of the Facebook Android SDK (not served).
package com.facebook

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)
    fun onCancel()
    fun onError(error: FacebookException)
}
