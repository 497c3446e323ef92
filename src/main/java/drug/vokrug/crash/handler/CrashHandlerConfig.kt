/*
 * Groups the Rx and out-of-memory handler settings read from config; validate accepts any values.
 */
package drug.vokrug.crash.handler

import drug.vokrug.config.IJsonConfig

data class CrashHandlerConfig(
        val rxHandler: RxHandlerConfig = RxHandlerConfig(),
        val oomHandler: OutOfMemoryConfig = OutOfMemoryConfig()
) : IJsonConfig {
    
    override fun validate(): Boolean {
        return true
    }
}
