package app.network

import okhttp3.logging.HttpLoggingInterceptor

class RedactingLogger(private val config: LoggingConfig) : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        // A non-null thread tag is prefixed with a space; otherwise the message is logged
        // unchanged.
        var text = (config.threadTag.get() as String?)?.let { "$it $message" } ?: message

        if (config.enabled) {
            // Keys are collected first so they can be written back after the body is masked.
            val keys = config.keyPattern.value.findAll(text).map(LowercaseGroupMapper).iterator()
            val redacted = config.normalizer.value.redact(text)
            // Each body match consumes the next collected key in order, so both patterns must
            // match the same entries one-to-one.
            text = config.bodyPattern.value.replace(redacted, MatchReplacer(config, keys))
        }

        config.writer.log(config.writer.level.value, text, null)
    }
}
