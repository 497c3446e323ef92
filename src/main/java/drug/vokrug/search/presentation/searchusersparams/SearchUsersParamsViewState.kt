/*
 * Holds the search-parameters state as one immutable value. The height bounds, height step and
 * error are nullable, so a state can exist before any of them is known.
 */
package drug.vokrug.search.presentation.searchusersparams

import drug.vokrug.clean.base.presentation.mvi.MviViewState

data class SearchUsersParamsViewState(
    val initial: Boolean,
    val paramItems: List<SearchUsersItemViewState>,
    val questionItems: List<SearchUsersItemViewState>,
    val hasSelectedParams: Boolean,
    val minHeight: Int?,
    val maxHeight: Int?,
    val heightSettingStep: Int?,
    val error: String?
) : MviViewState {
    companion object {
        /**
         * Builds the starting state: initial is true, both item lists are empty, nothing is
         * selected, and the height values and error are all null.
         */
        fun idle(): SearchUsersParamsViewState {
            return SearchUsersParamsViewState(
                    initial = true,
                    paramItems = emptyList(),
                    questionItems = emptyList(),
                    hasSelectedParams = false,
                    minHeight = null,
                    maxHeight = null,
                    heightSettingStep = null,
                    error = null
            )
        }
    }
}
