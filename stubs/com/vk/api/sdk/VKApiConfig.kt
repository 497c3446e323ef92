// Stand-in for com.vk.api.sdk.VKApiConfig of the VK Android SDK (not served): the app id/key
// the SDK was set up with, and the context it was set up from.
package com.vk.api.sdk

import android.content.Context

class VKApiConfig(val applicationKey: String, val context: Context? = null) {
    /** The app id as a number; throws NumberFormatException while no id is set. */
    val appId: Int get() = applicationKey.toInt()
}
