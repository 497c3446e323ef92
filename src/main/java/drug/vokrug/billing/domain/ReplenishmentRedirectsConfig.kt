/*
 * Redirect host settings parsed from JSON. Missing fields fall back to empty lists and false.
 */
package drug.vokrug.billing.domain

import drug.vokrug.config.IJsonConfig

data class ReplenishmentRedirectsConfig(
    val availableHosts: List<String> = emptyList(),
    val successHosts: List<String> = emptyList(),
    val browserHosts: List<String> = emptyList(),
    val checkHost: Boolean = false
) : IJsonConfig {
    /**
     * Accepts every parsed value without any checks.
     */
    override fun validate() = true
}
