// Stand-in for com.facebook.CallbackManager of the Facebook Android SDK (not served).
package com.facebook

import android.content.Intent

interface CallbackManager {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
}
