/*
 * Lists the same requests as SearchUsersParamsIntent, except that adding and removing a parameter
 * share one case.
 */
package drug.vokrug.search.presentation.searchusersparams.model

import drug.vokrug.account.domain.Field

sealed class SearchUsersParamsAction {
    data object LoadParams: SearchUsersParamsAction()
    data object ResetSearchParams: SearchUsersParamsAction()
    /**
     * needDelete tells a removal from an addition, so one type covers both kinds of edit.
     */
    data class ChangeSearchParam(val field: Field, val value: List<Long>, val needDelete: Boolean): SearchUsersParamsAction()
}
