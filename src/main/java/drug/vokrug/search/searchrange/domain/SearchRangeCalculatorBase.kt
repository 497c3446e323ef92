/*
 * Holds the age bounds shared by the search range calculators, which start at 14 and 100.
 * setLegacyAgeRestriction checks a new pair before storing it, so a rejected pair leaves the old
 * bounds in place.
 */
package drug.vokrug.search.searchrange.domain

import java.security.InvalidParameterException

abstract class SearchRangeCalculatorBase : ISearchRangeCalculator {

    var ageRestrictionMin = 14
    var ageRestrictionMax = 100

    companion object {
        const val DEFAULT_SEARCH_RANGE_OFFSET = 3
        const val UNSPECIFIED_AGE = 0
        const val DEFAULT_CURRENT_USER_AGE = 20
    }

    /**
     * Zero is allowed for either bound, and equal bounds pass.
     */
    private fun validateAgeRestriction(min: Int, max: Int){
        if (min < 0 || max < 0) {
            throw InvalidParameterException("Arguments must have positive or zero values")
        }
        if (min > max) {
            throw InvalidParameterException("Arguments must have increasing or equal values")
        }
    }

    override fun setLegacyAgeRestriction(ageMin: Int, ageMax: Int) {
        validateAgeRestriction(ageMin, ageMax)
        ageRestrictionMin = ageMin
        ageRestrictionMax = ageMax
    }
}
