// Stand-in for com.vk.api.sdk.exceptions.VKAuthException of the VK Android SDK (not served).
package com.vk.api.sdk.auth

class VKAuthException(val cancelled: Boolean, message: String?) : Exception(message) {
    val isCanceled: Boolean get() = cancelled
}
