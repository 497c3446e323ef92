/*
 * One popup menu entry: an id, a title and a click action that does nothing by default.
 */
package drug.vokrug.uikit.widget.menu

data class MenuItem(val id: Long,
                    val title: String,
                    val onClick: () -> Unit = {})
