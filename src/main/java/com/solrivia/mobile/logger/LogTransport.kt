package com.solrivia.mobile.logger

/**
 * Sends one encoded log request.
 */
interface LogTransport {
    /**
     * Returns nothing, so an implementation can signal failure only by throwing.
     */
    suspend fun post(url: String, headers: Map<String, String>, body: String)
}
