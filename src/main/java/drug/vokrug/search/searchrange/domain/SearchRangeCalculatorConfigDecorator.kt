/*
 * Wraps a configurable calculator. Before each range request it reads the A/B test config for the
 * current user id and, when one is found, pushes it into the wrapped calculator, which then
 * computes the range. Age restrictions are passed straight through.
 */
package drug.vokrug.search.searchrange.domain

import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.search.data.entity.SearchSex
import drug.vokrug.search.searchrange.data.DefaultSearchRangeABTestConfig
import drug.vokrug.search.searchrange.data.SearchRange
import drug.vokrug.search.searchrange.data.SearchRangeConfig
import drug.vokrug.user.IUserUseCases

class SearchRangeCalculatorConfigDecorator(
    private val configurableCalculator: SearchRangeConfigurableCalculator,
    private val userUseCases: IUserUseCases,
    private val configUseCases: IConfigUseCases
) : ISearchRangeCalculator {

    /**
     * Recomputed on every read, and null when the JSON config is missing or getConfig gives
     * nothing for this user.
     */
    private val searchBoundsConfig: SearchRangeConfig?
        get() {
            val abTestConfig = configUseCases.getJson(Config.SEARCH_DEFAULT_PARAMS_AB_TEST,
                    DefaultSearchRangeABTestConfig::class.java)

            return abTestConfig?.getConfig(userUseCases.getCurrentUserId())?.searchRangeConfig
        }

    override fun getSearchRange(userAge: Int, userSex: SearchSex): SearchRange {
        // A null config leaves the previously set one in place.
        searchBoundsConfig?.let { configurableCalculator.setSearchRangeConfig(it) }

        return configurableCalculator.getSearchRange(userAge, userSex)
    }

    override fun setLegacyAgeRestriction(ageMin: Int, ageMax: Int) {
        configurableCalculator.setLegacyAgeRestriction(ageMin, ageMax)
    }
}
