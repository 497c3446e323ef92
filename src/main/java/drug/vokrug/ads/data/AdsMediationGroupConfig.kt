/*
 * Per-group mediation settings: a list of provider names that defaults to the single entry
 * Internal.
 */
package drug.vokrug.ads.data

import drug.vokrug.config.GroupConfig

data class AdsMediationGroupConfig (
    val availableProviders: List<String> = listOf("Internal")
) : GroupConfig()
