/*
 * Accepts a URL, possibly null, and does nothing with it.
 */
package com.solrivia.mobile

class SilentURLProcessor {
    companion object {
        fun process(url: String?) {
            // No-op.
        }
    }
}
