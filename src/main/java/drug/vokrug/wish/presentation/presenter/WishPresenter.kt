/*
 * Forwards three navigation actions, nearest list, filter and creator, straight to the main view,
 * doing nothing while no view is attached.
 */
package drug.vokrug.wish.presentation.presenter

import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.wish.presentation.view.IWishMainView
import javax.inject.Inject

class WishPresenter @Inject constructor() : BaseCleanPresenter<IWishMainView>() {

    fun openNearestWishList() {
        view?.showNearestWishList()
    }

    fun openWishFilter() {
        view?.showWishFilter()
    }

    fun openWishCreator() {
        view?.showWishCreator()
    }
}
