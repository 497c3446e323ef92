package com.solrivia.mobile.js.modules

import kotlinx.coroutines.CoroutineScope

/**
 * Call forms of [bridgeLaunch] and [bridgeGuard] as some modules write them: the scope as first
 * argument, and the payload callback as receiver.
 */
internal fun bridgeLaunch(
    scope: CoroutineScope,
    onPayload: suspend (String) -> Unit,
    block: suspend () -> Unit,
) = scope.bridgeLaunch(onPayload, block)

/**
 * This only changes the call shape; the behaviour is bridgeGuard's own.
 */
internal suspend fun (suspend (String) -> Unit).bridgeGuard(block: suspend () -> Unit) = bridgeGuard(this, block)

/** Extension form of [gzip], as the fetch module calls it. */
internal fun ByteArray.gzip(): ByteArray = gzip(this)
