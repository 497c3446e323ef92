/*
 * Serializable orientation settings where allowOrientationChange defaults to true, while
 * forceOrientation has no default and must always be supplied.
 */
package com.solrivia.mobile.ads.mraid

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrientationProperties(val allowOrientationChange: Boolean? = true,
    val forceOrientation: Orientation) {

    /**
     * Constants serialize as their lowercase SerialName strings.
     */
    enum class Orientation {
        @SerialName("portrait")PORTRAIT,
        @SerialName("landscape")LANDSCAPE,
        @SerialName("none")NONE
    }
}
