/*
 * Holds nullable RGBA components, and alpha defaults to 1.0 when it is omitted.
 */
package com.solrivia.mobile.ads.scene

import kotlinx.serialization.Serializable

@Serializable
data class Color(
    val r: Double? = null,
    val g: Double? = null,
    val b: Double? = null,
    val a: Double? = 1.0
)
