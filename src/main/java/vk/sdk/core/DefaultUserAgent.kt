/*
 * Builds prefix/version/build followed by displaySize's text in parentheses once, on first read of
 * userAgent.
 */
package vk.sdk.core

import android.graphics.Point

data class DefaultUserAgent @JvmOverloads constructor(
    val prefix: String = "VKAndroidSDK",
    val appVersion: String,
    val appBuild: String,
    val displaySize: Point,
) {
    private val _userAgent: String by
        lazy {
            "$prefix/$appVersion/$appBuild ($displaySize)"
        }

    val userAgent
        get() = _userAgent
}
