package drug.vokrug.search.searchrange.data

import drug.vokrug.config.GroupConfig

/**
 * Represents an A/B test group config for the A/B test to run experiments on search ranging params.
 *
 * @param searchRangeConfig Json configration to set what age and sex ranges use to search users
 */
data class SearchRangeGroupConfig(
    val searchRangeConfig: SearchRangeConfig = SearchRangeConfig(),
) : GroupConfig()
