// Stand-in for com.facebook.internal.CallbackManagerImpl of the Facebook Android SDK (not served).
// Hands an activity result to the callback registered for its request code.
package com.facebook.internal

import android.content.Intent
import com.facebook.CallbackManager

class CallbackManagerImpl : CallbackManager {
    fun interface Callback {
        fun onActivityResult(resultCode: Int, data: Intent?): Boolean
    }

    private val callbacks = HashMap<Int, Callback>()

    fun registerCallback(requestCode: Int, callback: Callback) {
        callbacks[requestCode] = callback
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean =
        callbacks[requestCode]?.onActivityResult(resultCode, data) ?: false
}
