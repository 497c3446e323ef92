package drug.vokrug.search.searchrange.data

import drug.vokrug.config.IJsonConfig
import drug.vokrug.search.data.entity.SearchSex

/**
 * Represents a json config with a setting on how to search users.
 *
 * @param searchRangingEnabled A flag indicating whether search ranging is enabled
 * @param rangeMappings list of search range mappings, when user age and sex is fixed on what age and sex ranges to search users
 */
data class SearchRangeConfig(
    val searchRangingEnabled: Boolean = false,
    val rangeMappings: List<SearchRangeMapping> = emptyList()
) : IJsonConfig {

    /**
     * A config fails only when ranging is enabled with no mappings, and a disabled config passes
     * even when empty.
     */
    override fun validate(): Boolean {
        return !searchRangingEnabled || rangeMappings.isNotEmpty()
    }

    /**
     * Get search range for the specified user sex and age.
     *
     * @param userAge user age
     * @param userSex user sex
     * @return A found search range mapping for the specified user sex and age
     */
    fun getSearchRange(userAge: Int, userSex: SearchSex): SearchRange? {
        // The first matching mapping in list order wins, so narrower mappings must come before
        // ANY-sex or wider ones. Returns null when nothing matches, and searchRangingEnabled is
        // not checked.
        return rangeMappings
            .filter { it.userRange.sex == userSex || it.userRange.sex == SearchSex.ANY }
            .find { it.userRange.inRange(userAge) }
            ?.searchRange
    }
}
