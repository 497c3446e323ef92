package drug.vokrug.billing.presentation.replenishment

import drug.vokrug.billing.presentation.replenishment.model.ReplenishmentBottomSheetIntents
import drug.vokrug.billing.presentation.replenishment.model.ReplenishmentBottomSheetViewState

/**
 * The bottom sheet's state, actions and dismissal arrive as streams; intents go in through
 * execute.
 */
interface IReplenishmentBottomSheetViewModel {
    val initialViewState: ReplenishmentBottomSheetViewState
    val viewStateFlow: yl.h<ReplenishmentBottomSheetViewState>
    val actions: yl.h<ReplenishmentBottomSheetActions>
    val dismissedState: yl.h<Unit>

    fun execute(intent: ReplenishmentBottomSheetIntents): yl.b
}
