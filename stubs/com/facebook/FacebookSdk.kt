// Stand-in for com.facebook.FacebookSdk of the Facebook Android SDK (not served).
// Keeps the application id and context it is given; there is no SDK behind them.
package com.facebook

import android.content.Context

object FacebookSdk {
    private var applicationId: String? = null
    private var applicationContext: Context? = null

    @JvmStatic
    fun setApplicationId(applicationId: String?) {
        this.applicationId = applicationId
    }

    @JvmStatic
    fun getApplicationId(): String? = applicationId

    @JvmStatic
    fun sdkInitialize(applicationContext: Context) {
        this.applicationContext = applicationContext
    }

    @JvmStatic
    fun isInitialized(): Boolean = applicationContext != null
}
