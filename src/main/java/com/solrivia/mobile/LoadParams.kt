/*
 * Bundles optional load settings, each null unless set, as one serializable value.
 */
package com.solrivia.mobile

import kotlinx.serialization.Serializable

/**
 * JvmOverloads gives Java callers constructors that take only the leading arguments.
 */
@Serializable
data class LoadParams @JvmOverloads constructor(
    val bidFloor: Double? = null,
    val placementName: String? = null,
    val testMode: Boolean? = null,
    val testGaid: String? = null,
    val userId: String? = null,
    val age: Int? = null,
    val gender: String? = null,
)
