/*
 * Describes one tooltip: its anchor view id, optional title, description and visibility.
 */
package drug.vokrug.videostreams

data class ToolTipItemViewState(
    val anchorViewId: Int,
    val title: String?,
    val description: String,
    val visible: Boolean
)
