// Stand-in for com.vk.api.sdk.VK of the VK Android SDK (sign-in SDK, not served). initialize
// reads the app id from the resource "com_vk_sdk_AppId" when the app has one; the auth manager
// answers every sign-in as cancelled. prepare keeps the app context for the token storage and
// resolveAppId reads the same resource.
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

    @JvmStatic
    val apiManager: VKApiManager get() = VKApiManager(config)

    @JvmStatic
    fun initialize(context: Context) {
        config = VKApiConfig(resolveAppId(context).takeIf { it != 0 }?.toString() ?: "", context.applicationContext)
    }

    /** Sets the SDK up for a sign-in from [context]; a set up SDK keeps its config. */
    @JvmStatic
    fun prepare(context: Context) {
        if (config.context == null) initialize(context)
    }

    /** The app id of the "com_vk_sdk_AppId" integer resource, 0 if the app has none. */
    @SuppressLint("DiscouragedApi")
    @JvmStatic
    fun resolveAppId(context: Context): Int {
        val id = context.resources.getIdentifier("com_vk_sdk_AppId", "integer", context.packageName)
        return if (id != 0) context.resources.getInteger(id) else 0
    }
}
