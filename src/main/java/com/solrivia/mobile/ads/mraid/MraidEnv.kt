/*
 * Serializable record of appId, ifa and two flags, all nullable with defaults.
 */
package com.solrivia.mobile.ads.mraid

import kotlinx.serialization.Serializable

@Serializable
data class MraidEnv(
    val appId: String? = "",
    val ifa: String? = "",
    val limitAdTracking: Boolean? = false,
    val coppa: Boolean? = false
)
