// Stand-in for com.vk.api.sdk.exceptions.VKAuthException of the VK Android SDK (not served): a
// failed or cancelled sign-in, with the web view's error code (0 for a cancel).
package com.vk.api.sdk.exceptions

class VKAuthException(val code: Int = 0, val authError: String? = null) : Exception(authError)
