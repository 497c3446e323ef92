/*
 * Builds a three-year range from the user's age: a male user gets the age and the years below it,
 * and others get the age and the years above it. Both ends are then clamped into the age
 * restrictions.
 */
package drug.vokrug.search.searchrange.domain

import drug.vokrug.search.data.entity.SearchSex
import drug.vokrug.search.searchrange.data.SearchRange
import kotlin.math.max
import kotlin.math.min

/**
 *  Class provides legacy logic of getting age search range from provided user info.
 */
class SearchRangeCalculatorLegacy : SearchRangeCalculatorBase() {

    private fun validateAge(value: Int): Int {
        return max(min(value, ageRestrictionMax), ageRestrictionMin)
    }

    override fun getSearchRange(userAge: Int, userSex: SearchSex): SearchRange {
        // Only exactly zero counts as unspecified, and here the age is raised to the minimum but
        // not capped. For example, age 10 with a minimum of 14 becomes 14, which gives a female
        // range of 14..17.
        val age = max(if (userAge == UNSPECIFIED_AGE) DEFAULT_CURRENT_USER_AGE else userAge, ageRestrictionMin)

        val (min, max) = when (userSex == SearchSex.MALE) {
            true -> Pair(age - DEFAULT_SEARCH_RANGE_OFFSET, age)
            false -> Pair(age, age + DEFAULT_SEARCH_RANGE_OFFSET)
        }

        val validatedMin = validateAge(min)
        val validatedMax = validateAge(max)

        return SearchRange(sexString = SearchRange.getSearchSex(userSex),
                ageStart = validatedMin,
                ageEnd = validatedMax)
    }
}
