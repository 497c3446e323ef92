/*
 * Adds each given decoration to the RecyclerView in list order. An empty list adds nothing.
 */
package drug.vokrug.uikit

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.applyDecorations(decorations: List<RecyclerView.ItemDecoration>) {
    if (decorations.isNotEmpty()) {
        for (decoration in decorations) {
            addItemDecoration(decoration)
        }
    }
}
