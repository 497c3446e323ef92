/*
 * Serializable bid-token parameters; @JvmOverloads lets Java callers omit trailing arguments and
 * get the defaults.
 */
package com.solrivia.mobile

import kotlinx.serialization.Serializable

@Serializable
data class BidTokenParams @JvmOverloads constructor(
    val format: String = "",
    val width: Int = 0,
    val height: Int = 0,
    val placementID: String = "",
)
