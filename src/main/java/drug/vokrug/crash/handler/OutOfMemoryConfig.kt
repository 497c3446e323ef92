/*
 * Settings for out-of-memory dumps as an IJsonConfig; by default, dumping and forced deletion are
 * off.
 */
package drug.vokrug.crash.handler

import drug.vokrug.config.IJsonConfig

data class OutOfMemoryConfig(
        val dumpEnabled: Boolean = false,
        val dumpForceDelete: Boolean = false,
        val dumpUrl: String = "https://203.0.113.10:8000/upload"
) : IJsonConfig {

    /**
     * Always returns true, so any field values pass validation.
     */
    override fun validate(): Boolean {
        return true
    }

}
