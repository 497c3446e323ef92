package drug.vokrug.search.searchrange.data

import drug.vokrug.config.ABTestConfig

/**
 * Represents an A/B test config to run experiments on search ranging params.
 *
 * @param enabled A flag indicating whether A/B testing is enabled
 */
class DefaultSearchRangeABTestConfig(
    val enabled: Boolean
) : ABTestConfig<SearchRangeGroupConfig>()
