/*
 * Defines the view model contract for the replenishment bottom sheet: an initial state, RxJava
 * streams of view states, actions and dismissal flags, and an execute entry point for intents.
 */
package drug.vokrug.billing.presentation.replenishment

import drug.vokrug.billing.presentation.replenishment.model.ReplenishmentBottomSheetActions
import drug.vokrug.billing.presentation.replenishment.model.ReplenishmentBottomSheetIntents
import drug.vokrug.billing.presentation.replenishment.model.ReplenishmentBottomSheetViewState

interface IReplenishmentBottomSheetViewModel {
    val initialViewState: ReplenishmentBottomSheetViewState
    val viewStateFlow: io.reactivex.Flowable<ReplenishmentBottomSheetViewState>
    val actions: io.reactivex.Flowable<ReplenishmentBottomSheetActions>
    val dismissedState: io.reactivex.Flowable<Boolean>

    /**
     * Returns a Completable, so an intent's effect finishes or fails asynchronously and reaches
     * the UI through the streams.
     */
    fun execute(intent: ReplenishmentBottomSheetIntents): io.reactivex.Completable
}
