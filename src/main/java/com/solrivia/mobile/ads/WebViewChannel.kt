package com.solrivia.mobile.ads

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.serialization.Serializable

/**
 * Carries commands between the SDK's JavaScript engine and the ad's web view: commands the engine
 * sends come out of [commands]; commands the web view sends go in through [receiveCommand].
 */
interface WebViewChannel {
    val commands: SharedFlow<Command>

    fun receiveCommand(command: Command)

    /**
     * Both fields default to null, so a JSON command lacking either one still decodes.
     */
    @Serializable
    data class Command(
        val action: String? = null,
        val payload: String? = null,
    )
}
