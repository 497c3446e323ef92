/*
 * Requests the search-parameters screen can make: load the parameters, reset them all, or set or
 * clear one Field's values.
 */
package drug.vokrug.search.presentation.searchusersparams.model

import drug.vokrug.account.domain.Field

sealed class SearchUsersParamsIntent {
    data object LoadParams: SearchUsersParamsIntent()
    data object ResetSearchParams: SearchUsersParamsIntent()
    data class AddSearchParam(val field: Field, val value: List<Long>): SearchUsersParamsIntent()
    /**
     * Carries no values, because only the Field is needed to say what to remove.
     */
    data class RemoveSearchParam(val field: Field): SearchUsersParamsIntent()
}
