package drug.vokrug.search.searchrange.data

/**
 * Stores age and sex search ranges mapped to the user age and sex.
 * So when user have matches user age and sex, we should apply a range search for search ranges (age and sex)
 *
 * @param userRange Age and sex for the user
 * @param searchRange Age and sex for the search range
 */
data class SearchRangeMapping(
    val userRange: SearchRange = SearchRange(),
    val searchRange: SearchRange = SearchRange(),
)
