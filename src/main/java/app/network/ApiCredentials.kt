/*
 * Logs a credentials string at verbose level after masking it with a redactor. The services,
 * redactor and log writer all come from the adapter passed in.
 */
package app.network

import app.adapter.CompositeAdapter
import app.services.AppServices
import app.services.LoggerInitializer
import logger.Redactor
import logging.LogLevel

class ApiCredentials(private val config: CompositeAdapter) {
    private val logger = lazy(LoggerInitializer(this, 6))
    @Volatile
    private var _config = (config.services as AppServices).state
    /**
     * Built on first use by RedactionRules(3), then reused by later log calls.
     */
    private val ACCESS_TOKEN_SOURCE = lazy(RedactionRules.ACCESS_TOKEN_SOURCE)
    private val accessTokenKey: String = (config.services as AppServices).accessTokenProvider()

    fun logSetCredentials(credentials: String) {
        // These casts throw ClassCastException unless services is AppServices and the lazy value
        // is a Redactor.
        val services = config.services as AppServices
        val level = LogLevel.VERBOSE
        val redactor = ACCESS_TOKEN_SOURCE.value as Redactor
        val message = "[SET CREDENTIALS IN API] " + redactor.redact(credentials)
        services.logWriter.log(level, message, null)
    }
}
