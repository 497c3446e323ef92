/*
 * Turns a per-tier key function into the index-based key lookup a lazy list expects, reading the
 * tier at that index.
 */
package drug.vokrug.billing.presentation.replenishment.views

import drug.vokrug.billing.presentation.replenishment.model.TierViewState

internal class TierSelectionKey(
    private val key: (TierViewState) -> Any,
    private val items: List<TierViewState>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
