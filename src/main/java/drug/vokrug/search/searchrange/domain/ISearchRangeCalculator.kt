package drug.vokrug.search.searchrange.domain

import drug.vokrug.search.data.entity.SearchSex
import drug.vokrug.search.searchrange.data.SearchRange

/**
 * Contract shared by the legacy, configurable and config-decorated calculators; the decorator
 * forwards both calls to a configurable calculator.
 */
interface ISearchRangeCalculator{

    /**
     *  Method for getting search range from specific user data.
     *  If provided user info is invalid, this method returns default SearchRange
     *  based on legacy values.
     */
    fun getSearchRange(userAge: Int, userSex: SearchSex): SearchRange

    /**
     *  Sets age restrictions. Implementations throw InvalidParameterException
     *  if any value is negative or ageMin is greater than ageMax; in that case
     *  the old restrictions are kept.
     */
    fun setLegacyAgeRestriction(ageMin: Int, ageMax: Int)
}
