/*
 * Holds an optional jws string that defaults to null, so input without it still decodes.
 */
package com.solrivia.mobile.ads.scene

import kotlinx.serialization.Serializable

@Serializable
data class BidExtAak(
    val jws: String? = null
)
