/*
 * Maps the integer codes 0, 1 and 2 to enum constants, and serializes them through
 * ClickBrowserSerializer.
 */
package com.solrivia.mobile.ads.scene

import kotlinx.serialization.Serializable

@Serializable(with = ClickBrowserSerializer::class)
enum class BidExtClickBrowser(val value: Int) {
    DEFAULT(0), NATIVE(1), EMBEDDED(2);

    companion object {
        /**
         * Scans every constant for a matching value. A null input or an unknown code such as 5
         * returns null, and 2 returns EMBEDDED.
         */
        fun fromValue(integer: Int?): BidExtClickBrowser? {
            for (v in values()) {
                if (integer != null) {
                    if (v.value == integer) return v
                }
            }
            return null
        }
    }
}
