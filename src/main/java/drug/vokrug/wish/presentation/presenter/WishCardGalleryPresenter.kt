/*
 * Hands the gallery card's advance action to the wish card use cases by calling nextState with 1;
 * it keeps no state.
 */
package drug.vokrug.wish.presentation.presenter

import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.wish.domain.IWishCardUseCases
import drug.vokrug.wish.presentation.view.IWishCardGalleryView

import javax.inject.Inject

class WishCardGalleryPresenter @Inject constructor(
        private val useCases: IWishCardUseCases
): BaseCleanPresenter<IWishCardGalleryView>() {

    fun doNextStep() = useCases.nextState(1)
}
