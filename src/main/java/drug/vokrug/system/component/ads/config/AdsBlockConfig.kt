/*
 * Decides whether an ad request may go ahead using two lists of block rules, both matched on SDK
 * and provider, with the zone rules also matched on zone.
 */
package drug.vokrug.system.component.ads.config

import drug.vokrug.config.IJsonConfig

data class AdsBlockConfig(
    private val disabledProviders: List<BlockRule> = emptyList(),
    private var disabledZones: List<BlockRule> = emptyList()
) : IJsonConfig {

    private fun providerDisabled(sdk: Int, providerName: String) =
        disabledProviders.any {
            it.deny(sdk, providerName)
        }

    fun requestAllowed(sdk: Int, zone: String, provider: String) =
        !providerDisabled(sdk, provider) && !disabledZones.any {
            it.deny(sdk, zone, provider)
        }

    override fun validate() = true
}
