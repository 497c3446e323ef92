// Stand-in for com.vk.api.sdk.VKApiConfig of the VK Android SDK (not served): the app id/key
// the SDK was set up with.
package com.vk.api.sdk

class VKApiConfig(val applicationKey: String)
