/*
 * An A/B test config with an enabled flag, whose groups use AdsMediationGroupConfig.
 */
package drug.vokrug.ads.data

import drug.vokrug.config.ABTestConfig

class AdsMediationAbTest(
    val enabled: Boolean
) : ABTestConfig<AdsMediationGroupConfig>()
