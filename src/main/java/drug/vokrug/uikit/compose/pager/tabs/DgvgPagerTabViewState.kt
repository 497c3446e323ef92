/*
 * Holds what one pager tab shows: an optional icon resource id and a title.
 */
package drug.vokrug.uikit.compose.pager.tabs

data class DgvgPagerTabViewState(
    val iconResId: Int?,
    val titleText: String
) {
    companion object {
        /**
         * Placeholder state with no icon, for use before real tab data exists.
         */
        fun initial() = DgvgPagerTabViewState(
            iconResId = null,
            titleText = ""
        )

        /**
         * The title is fixed for previews, and the icon can be passed in to preview a tab with an
         * icon.
         */
        fun preview(iconResId: Int? = null) = DgvgPagerTabViewState(
            iconResId = iconResId,
            titleText = "Tab preview"
        )
    }
}
