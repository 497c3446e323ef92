// Stand-in for com.vk.api.sdk.VKHost of the VK Android SDK (sign-in SDK, not served): the
// API host that VK calls go to.
package com.vk.api.sdk

object VKHost {
    @JvmStatic
    var host: String = "vk.com"
}
