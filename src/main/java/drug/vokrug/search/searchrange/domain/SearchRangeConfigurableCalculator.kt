/*
 * Returns the config's range when ranging is enabled and the config yields one; otherwise it falls
 * back to a legacy calculation over the shared age bounds. setSearchRangeConfig swaps the config,
 * and the decorator calls it before each request.
 */
package drug.vokrug.search.searchrange.domain

import drug.vokrug.search.data.entity.SearchSex
import drug.vokrug.search.searchrange.data.SearchRange
import drug.vokrug.search.searchrange.data.SearchRangeConfig
import kotlin.math.max
import kotlin.math.min

/**
 * Class that calculates search range using current user info and search range config ath AB-test.
 * It supports legacy calculating logic
 */
class SearchRangeConfigurableCalculator(private var searchConfig: SearchRangeConfig = SearchRangeConfig(false)
) : SearchRangeCalculatorBase() {

    private fun calculateSearchRangeLegacy(userAge: Int, userSex: SearchSex): SearchRange {
        // A zero or negative age falls back to 20, and the age is clamped into the bounds before
        // the offset is applied. For example, age 12, male, with bounds 14..100 gives 14 and a
        // range of 14..14.
        val legacyAge = (if (userAge <= UNSPECIFIED_AGE) DEFAULT_CURRENT_USER_AGE else userAge)
                .coerceIn(ageRestrictionMin, ageRestrictionMax)

        val (minAge, maxAge) = when (userSex) {
            SearchSex.MALE -> Pair(
                max(legacyAge - DEFAULT_SEARCH_RANGE_OFFSET, ageRestrictionMin),
                legacyAge
            )
            else -> Pair(
                legacyAge,
                min(legacyAge + DEFAULT_SEARCH_RANGE_OFFSET, ageRestrictionMax)
            )
        }

        return SearchRange(
            sexString = SearchRange.getSearchSex(userSex),
            ageStart = minAge,
            ageEnd = maxAge
        )
    }

    override fun getSearchRange(userAge: Int, userSex: SearchSex): SearchRange {
        // Computed even when ranging is disabled.
        val configRange =  searchConfig.getSearchRange(userAge, userSex)

        return if (searchConfig.searchRangingEnabled && configRange != null)
                configRange
            else calculateSearchRangeLegacy(userAge, userSex)
    }

    fun setSearchRangeConfig(rangeConfig: SearchRangeConfig) {
        searchConfig = rangeConfig
    }
}
