/*
 * Describes, as MviResult values, the outcomes of loading the search parameters, changing one
 * parameter, and resetting them all. The hierarchy is sealed, so a `when` over these results can
 * cover every case without an `else` branch.
 */
package drug.vokrug.search.presentation.searchusersparams

import drug.vokrug.account.domain.Field
import drug.vokrug.clean.base.presentation.mvi.MviResult

sealed class SearchUsersParamsResult : MviResult {

    sealed class LoadParamsResult : SearchUsersParamsResult() {
        data class Success(
                val availableSearchParams: Map<Field, List<Long>>,
                val needAnswer: List<Field>,
                val hasSelectedParams: Boolean,
                val minHeight: Int,
                val maxHeight: Int,
                val heightSettingStep: Int
        ) : LoadParamsResult()

        /**
         * Failure is an object with no fields, so every load failure is the same single instance.
         */
        object Failure : LoadParamsResult()
    }

    /**
     * Like LoadParamsResult, this pairs a data-bearing Success with a Failure object that holds no
     * data.
     */
    sealed class ChangeParams : SearchUsersParamsResult() {
        data class Success(
                val field: Field,
                val values: List<Long>,
                val needDelete: Boolean,
                val hasSelectedParams: Boolean
        ) : ChangeParams()

        object Failure : ChangeParams()
    }

    object ResetSearchParams : SearchUsersParamsResult()
}
