/*
 * Converts a scene Color into a packed Android ARGB int, returning null unless red, green and blue
 * are all set.
 */
package com.solrivia.mobile.js.ktx

import com.solrivia.mobile.ads.scene.Color

internal fun Color.toColor(): Int? {
    if (r == null || g == null || b == null) {
        return null
    }
    // Alpha is passed through unscaled, and a missing value means fully opaque.
    val alpha = (a ?: 1.0).toFloat()
    // Color channels arrive in the 0..255 range, argb(float...) expects 0..1
    val red = r!!.toFloat() / 255f
    val green = g!!.toFloat() / 255f
    val blue = b!!.toFloat() / 255f
    return android.graphics.Color.argb(alpha, red, green, blue)
}
