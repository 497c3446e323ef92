/*
 * Loads the first 30 nearest wishes when the presenter is built and more on request, passing each
 * result list on the main thread to the view's updateWishList. A click on a wish opens its card
 * and hides the list.
 */
package drug.vokrug.wish.presentation.presenter

import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.wish.data.entity.Wish
import drug.vokrug.wish.domain.IWishNearestListUseCases
import drug.vokrug.wish.presentation.view.IWishListView
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class WishNearestListPresenter @Inject constructor(
        private val useCases: IWishNearestListUseCases
) : BaseCleanPresenter<IWishListView>() {

    companion object {
        private val REQUEST_LIMIT = 30
        private val FIRST_ELEMENT = 0
    }

    /**
     * Starts at construction, so if no view is attached when results arrive, the safe call drops
     * them.
     */
    init {
        useCases.requestWishNearestList(REQUEST_LIMIT, FIRST_ELEMENT)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ this.showWishList(it) }, { handleThrowable(it) })
                .storeToComposite(getOnCreatePresenterSubscription())
    }

    fun requestMoreWishes() {
        // Sends no limit or offset, so which wishes come next is left wholly to useCases.
        useCases.requestMoreWishNearestList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ this.showWishList(it) }, { handleThrowable(it) })
                .storeToComposite(getOnCreatePresenterSubscription())
    }

    private fun showWishList(wishes: ArrayList<Wish>) {
        view?.updateWishList(wishes)
    }

    fun onClickWish(wish: Wish?) {
        // A null wish is ignored; otherwise the card is shown before the list view is hidden.
        if (wish != null) {
            view?.showWishCard(wish)
            view?.hide()
        }
    }
}
