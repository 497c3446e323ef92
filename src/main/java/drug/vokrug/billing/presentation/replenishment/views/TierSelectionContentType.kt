/*
 * Adapts a per-tier content-type function to the index-based form lazy lists take, by looking up
 * the tier at each index.
 */
package drug.vokrug.billing.presentation.replenishment.views

import drug.vokrug.billing.presentation.replenishment.model.TierViewState

internal class TierSelectionContentType(
    private val contentType: (TierViewState) -> Any?,
    private val items: List<TierViewState>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
