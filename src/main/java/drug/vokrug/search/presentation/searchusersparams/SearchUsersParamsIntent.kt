/*
 * Intents the search parameters screen sends to its MviViewModel: load parameters, add values for
 * a field, remove a field, or reset all parameters.
 */
package drug.vokrug.search.presentation.searchusersparams

import drug.vokrug.account.domain.Field
import drug.vokrug.clean.base.presentation.mvi.MviIntent

sealed class SearchUsersParamsIntent : MviIntent {

    object LoadParams: SearchUsersParamsIntent()

    data class AddSearchParam(
        val field: Field,
        val value: List<Long>
    ) : SearchUsersParamsIntent()

    data class RemoveSearchParam(val field: Field) : SearchUsersParamsIntent()

    object ResetSearchParams: SearchUsersParamsIntent()
}
