/*
 * Loads the wishes of one map cluster, given by geohash, into a bottom-sheet list: 30 wishes
 * starting from position 0. Later pages are requested without parameters, so the use cases must
 * keep the cluster from the first request. Every page goes to the view's updateWishList.
 * Subscriptions are tied to the presenter-creation composite rather than the view-start one.
 */
package drug.vokrug.wish.presentation.presenter

import drug.vokrug.storeToComposite
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.wish.data.entity.Wish
import drug.vokrug.wish.domain.IWishClusterWishListUseCases
import drug.vokrug.wish.presentation.view.IWishListView

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

class WishClusterWishListBottomSheetPresenter @Inject constructor(
        private val useCases: IWishClusterWishListUseCases
) : BaseCleanPresenter<IWishListView>() {
    companion object {
        private const val FIRST_ELEMENT = 0
        private const val REQUEST_LIMIT = 30
    }

    fun requestWishListByGeoHash(geohash: String?) {
        // A null geohash sends no request.
        geohash?.let { hash ->
            useCases.requestClusterWishes(REQUEST_LIMIT, FIRST_ELEMENT, hash)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        showWishList(it)
                    }
                    .storeToComposite(onCreatePresenterSubscription)
        }
    }

    private fun showWishList(wishes: ArrayList<Wish>) {
        getView()?.updateWishList(wishes)
    }

    fun requestMoreWishes() {
        useCases.requestClusterMoreWishes()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showWishList(it)
                }
                .storeToComposite(onCreatePresenterSubscription)
    }

    fun onClickWish(wish: Wish?) {
        // Opens the chosen wish's card first, then hides the sheet; a null wish does neither.
        wish?.let { w ->
            getView()?.showWishCard(w)
            getView()?.hide()
        }
    }
}
