/*
 * Actions the search parameters MVI view model handles: load parameters, change one field's
 * values, or reset all parameters.
 */
package drug.vokrug.search.presentation.searchusersparams

import drug.vokrug.account.domain.Field
import drug.vokrug.clean.base.presentation.mvi.MviAction

sealed class SearchUsersParamsAction: MviAction {

    object LoadParams: SearchUsersParamsAction()

    data class ChangeSearchParam(
        val field: Field,
        val value: List<Long>,
        val needDelete: Boolean
    ): SearchUsersParamsAction()

    object ResetSearchParams: SearchUsersParamsAction()
}
