/*
 * Picks a bid time-to-live in seconds, using 600 when the server value is null, zero or negative.
 */
package com.solrivia.mobile

internal object BidTtl {
    const val DEFAULT_SEC = 10 * 60 // 10 minutes

    fun resolveSec(serverTtlSec: Int?): Int {
        if (serverTtlSec != null && serverTtlSec > 0) {
            return serverTtlSec
        }
        return DEFAULT_SEC
    }
}
