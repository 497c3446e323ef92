package drug.vokrug.server.data

import drug.vokrug.config.IJsonConfig

/**
 * JSON config of connection-cleaning limits, with its defaults shared through the static default
 * instance; validation accepts any values.
 */
data class ConnectionCleanerConfig(
    val minConnectionSize: Long = 200,
    val reconnectsToTimeout: Int = 20,
    val maxTimeout: Long = 20000 / 2,
    val reconnectsToMaxTimeout: Long = 2,
    val connectionTimeoutSeconds: Long = 30
) : IJsonConfig {
    override fun validate(): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        val default = ConnectionCleanerConfig()
    }
}
