@file:JvmName("Dbg")

package debug

import timber.log.Timber

/**
 * Debug log line, tagged "dbg".
 */
fun dbg(message: String) {
    // Logged at debug priority; nothing is written unless a Timber tree is planted.
    Timber.tag("dbg").d(message)
}
