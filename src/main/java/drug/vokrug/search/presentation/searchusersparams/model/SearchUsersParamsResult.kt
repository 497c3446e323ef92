/*
 * Outcomes of the search-parameter requests: a reset, a load that succeeds or fails, and a change
 * that succeeds or fails.
 */
package drug.vokrug.search.presentation.searchusersparams.model

import drug.vokrug.account.domain.Field

sealed class SearchUsersParamsResult {
    data object ResetSearchParams: SearchUsersParamsResult()

    sealed class LoadParamsResult: SearchUsersParamsResult() {
        /**
         * Holds the selectable values for each Field, the Fields still needing an answer, and the
         * height bounds with their step.
         */
        data class Success(
            val availableSearchParams: Map<Field, List<Long>>,
            val needAnswer: List<Field>,
            val hasSelectedParams: Boolean,
            val minHeight: Int,
            val maxHeight: Int,
            val heightSettingStep: Int,
        ): LoadParamsResult()

        data object Failure : LoadParamsResult()
    }

    sealed class ChangeParams: SearchUsersParamsResult() {
        /**
         * Repeats the changed field, its values and needDelete, along with whether any parameter
         * is selected.
         */
        data class Success(val field: Field, val values: List<Long>, val needDelete: Boolean, val hasSelectedParams: Boolean): ChangeParams()
        data object Failure : ChangeParams()
    }
}
