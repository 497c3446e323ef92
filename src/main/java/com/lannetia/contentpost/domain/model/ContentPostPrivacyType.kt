/*
 * Post privacy levels, each with an id, a stat name and a bitmask.
 */
package com.lannetia.contentpost.domain.model

import androidx.compose.runtime.Stable

@Stable
enum class ContentPostPrivacyType(
    val id: Long,
    val statName: String,
    val bitmask: Long
) {
    NOBODY(0, "none", 0),
    FRIENDS(1, "friends", 1),
    ALL(2, "all", 3);

    companion object {
        /**
         * Returns null when no level has the given id.
         */
        fun getByCode(id: Long) = values().firstOrNull { it.id == id }
    }
}
