/*
 * Describes one tier by its code and info lines, with an optional hint.
 */
package drug.vokrug.billing.presentation.replenishment.model

data class TierViewState(
    val tierCode: String,
    val lines: List<TierInfoLineViewState>,
    val hint: String = ""
)
