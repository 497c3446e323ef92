/*
 * Both flags default to off, so CrashCollector installs no RxJava error handler unless config
 * enables it.
 */
package drug.vokrug.crash.handler

import drug.vokrug.config.IJsonConfig

data class RxHandlerConfig(
        val enabled: Boolean = false,
        val swallowCrashesInRelease: Boolean = false
) : IJsonConfig {
    
    override fun validate(): Boolean {
        return true
    }
}
