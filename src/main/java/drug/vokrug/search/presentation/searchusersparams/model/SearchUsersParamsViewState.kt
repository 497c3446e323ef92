/*
 * Immutable snapshot of the search parameters screen, holding its item lists, the height range and
 * step, and an optional error.
 */
package drug.vokrug.search.presentation.searchusersparams.model

data class SearchUsersParamsViewState(
    val initial: Boolean,
    val paramItems: List<SearchUsersItemViewState>,
    val questionItems: List<SearchUsersItemViewState>,
    val hasSelectedParams: Boolean,
    val minHeight: Int?,
    val maxHeight: Int?,
    val heightSettingStep: Int?,
    val error: String?,
) {
    companion object {
        /**
         * Starting state: marked initial, with no items, nothing selected, and every height value
         * and the error left null.
         */
        fun initial() = SearchUsersParamsViewState(true, emptyList(), emptyList(), false, null, null, null, null)
    }
}
