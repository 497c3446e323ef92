/*
 * Runs bridge work so that any failure other than cancellation is logged and answered through
 * onPayload as a JS error object instead of escaping; bridgeLaunch does the same in a new
 * coroutine.
 */
package com.solrivia.mobile.js.modules

import com.solrivia.mobile.js.escapeForJs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

internal suspend fun bridgeGuard(onPayload: suspend (String) -> Unit, block: suspend () -> Unit) {
    try {
        block()
    } catch (e: CancellationException) {
        throw e // cancellation is passed on, not reported as an error
    } catch (e: Throwable) {
        e.printStackTrace()
        // Uses the class name, then "unknown", when the message is null, escaped for the
        // backtick-quoted literal.
        onPayload("{ error: `${(e.message ?: e::class.simpleName ?: "unknown").escapeForJs()}` }")
    }
}

internal fun CoroutineScope.bridgeLaunch(onPayload: suspend (String) -> Unit, block: suspend () -> Unit) = launch {
    bridgeGuard(onPayload, block)
}
