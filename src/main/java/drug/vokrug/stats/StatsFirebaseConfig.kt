/*
 * Config that switches sending stats to Firebase and lists event names to ignore.
 */
package drug.vokrug.stats

import drug.vokrug.config.IJsonConfig

data class StatsFirebaseConfig(
        val sendToFirebase: Boolean = false,
        val ignoredStatEvents: List<String> = emptyList()) : IJsonConfig {
    override fun validate(): Boolean {
        return true
    }
}
