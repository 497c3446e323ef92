// Stand-in for com.vk.api.sdk.VK of the VK Android SDK (sign-in SDK, not served). initialize
// reads the app id from the resource "com_vk_sdk_AppId" when the app has one; the auth manager
// answers every sign-in as cancelled.
package com.vk.api.sdk

import android.annotation.SuppressLint
import android.content.Context
import com.vk.api.sdk.auth.VKAuthManager

object VK {
    @JvmStatic
    var config: VKApiConfig = VKApiConfig("")
        private set

    @JvmStatic
    val authManager: VKAuthManager = VKAuthManager()

    @SuppressLint("DiscouragedApi")
    @JvmStatic
    fun initialize(context: Context) {
        val id = context.resources.getIdentifier("com_vk_sdk_AppId", "integer", context.packageName)
        val appId = if (id != 0) context.resources.getInteger(id).toString() else ""
        config = VKApiConfig(appId)
    }
}
