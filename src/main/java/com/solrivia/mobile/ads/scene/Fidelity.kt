package com.solrivia.mobile.ads.scene

import kotlinx.serialization.Serializable

/**
 * One SKAdNetwork fidelity of a bid's skadn extension: the attribution type (0 view-through,
 * 1 StoreKit-rendered) with its signed nonce and time stamp.
 */
@Serializable
data class Fidelity(
    val fidelity: Int? = null,
    val nonce: String? = null,
    val timestamp: String? = null,
    val signature: String? = null,
)
