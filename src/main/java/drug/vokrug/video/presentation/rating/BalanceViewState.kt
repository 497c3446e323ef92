/*
 * Immutable display values for a balance row: diamond and coin counts as text, a separator dot, a
 * label and whether replenishing is offered.
 */
package drug.vokrug.video.presentation.rating

data class BalanceViewState(
    val diamondsVisible: Boolean,
    val diamondsCount: String,
    val coinsVisible: Boolean,
    val coinsCount: String,
    val dotVisible: Boolean,
    val balanceLabelText: String,
    val replenishBalanceVisible: Boolean
)
