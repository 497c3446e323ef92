/*
 * Builds an HttpLoggingInterceptor whose lines pass through a RedactingLogger for this config.
 */
package app.network

import okhttp3.logging.HttpLoggingInterceptor

class LoggingInterceptorFactory(private val config: LoggingConfig) : () -> Any {
    override fun invoke(): Any = HttpLoggingInterceptor(RedactingLogger(config))
}
