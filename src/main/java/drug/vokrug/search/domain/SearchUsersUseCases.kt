/*
 * Supplies the search range for the signed-in user by passing the shared current user's age and
 * sex to the range calculator.
 */
package drug.vokrug.search.domain

import drug.vokrug.annotations.UserScope
import drug.vokrug.search.data.entity.SearchSex
import drug.vokrug.search.searchrange.data.SearchRange
import drug.vokrug.search.searchrange.domain.ISearchRangeCalculator
import drug.vokrug.user.IUserUseCases

@UserScope
class SearchUsersUseCases(private val rangeCalculator: ISearchRangeCalculator,
                          private val userUseCases: IUserUseCases) : ISearchUsersUseCases {
    override fun getSearchRange(): SearchRange {
            val currentUser = userUseCases.getSharedCurrentUser()
            // Age is narrowed to Int, and the user's own sex is passed straight through, so a male
            // user gives SearchSex.MALE.
            return rangeCalculator.getSearchRange(currentUser.age.toInt(),
                    when (currentUser.isMale) {
                        true -> SearchSex.MALE
                        false -> SearchSex.FEMALE
                    })
        }
}
