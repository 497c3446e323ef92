/*
 * Hands the big-map card's advance action to the wish card use cases by calling nextState with 2;
 * it keeps no state.
 */
package drug.vokrug.wish.presentation.presenter

import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.wish.domain.IWishCardUseCases
import drug.vokrug.wish.presentation.view.IWishCardBigMapView

import javax.inject.Inject

class WishCardBigMapPresenter @Inject constructor(
        private val useCases: IWishCardUseCases
): BaseCleanPresenter<IWishCardBigMapView>() {

    fun doNextState() = useCases.nextState(2)
}
