// Stand-in for com.vk.api.sdk.VKApiCallback of the VK Android SDK (not served).
package com.vk.api.sdk

interface VKApiCallback<in T> {
    fun success(result: T)
    fun fail(e: Exception)
}
