/*
 * Pairs a line's display text with its TierInfoLineType.
 */
package drug.vokrug.billing.presentation.replenishment.model

import drug.vokrug.billing.domain.TierInfoLineType

data class TierInfoLineViewState(
    val text: String,
    val type: TierInfoLineType
)
