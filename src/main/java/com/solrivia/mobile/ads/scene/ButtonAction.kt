/*
 * Serializable set of button actions; CLOSE is the only value.
 */
package com.solrivia.mobile.ads.scene

import kotlinx.serialization.Serializable

@Serializable
enum class ButtonAction {
    CLOSE
}
