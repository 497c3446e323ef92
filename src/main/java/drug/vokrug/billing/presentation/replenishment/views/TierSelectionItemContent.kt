/*
 * Draws one tier cell of a lazy list from its index and marks it selected when its code matches
 * the shared selected-code state. A click writes the code into that state before calling onSelect.
 * That way the selection moves on recomposition whatever the callback does.
 */
package drug.vokrug.billing.presentation.replenishment.views

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import drug.vokrug.billing.presentation.replenishment.model.ReplenishmentBottomSheetViewState
import drug.vokrug.billing.presentation.replenishment.model.TierViewState

internal class TierSelectionItemContent(
    private val items: List<TierViewState>,
    private val tierSelectionState: ReplenishmentBottomSheetViewState.ReplenishmentBottomSheetTierSelectionState,
    private val selectedTierCode: MutableState<String>,
    private val onSelect: (String) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if the index is outside items, so the list must be sized from these same items.
        val item = items[index]
        ReplenishmentTierCell(
            tier = item,
            iconRes = tierSelectionState.currencyImageRes,
            selected = item.tierCode == selectedTierCode.value,
            highlighted = tierSelectionState.tintCurrencyImage,
            onClick = {
                selectedTierCode.value = item.tierCode
                onSelect.invoke(item.tierCode)
            },
        )
    }
}
