/*
 * Feeds the first constructor screen with the current user's wishes, shown as a card, and with a
 * page of wish types. On start it subscribes to wish create and delete events, each of which
 * reloads the wish card. It then issues both one-shot requests, and every result is delivered on
 * the main thread to the view. Event subscriptions are kept in onStartViewSubscription and request
 * subscriptions in onCreateViewSubscription. Choosing a type only passes its id to the use cases.
 */
package drug.vokrug.wish.presentation.presenter

import drug.vokrug.storeToComposite
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.user.IUserUseCases
import drug.vokrug.wish.data.entity.Wish
import drug.vokrug.wish.data.entity.WishType
import drug.vokrug.wish.domain.IWishConstructorTypeListUseCases
import drug.vokrug.wish.presentation.view.IWishConstructorTypeListView

import io.reactivex.android.schedulers.AndroidSchedulers.mainThread

import javax.inject.Inject

class WishConstructorTypeListPresenter @Inject constructor(
        private val typeListUseCases: IWishConstructorTypeListUseCases,
        private val userUseCases: IUserUseCases
) : BaseCleanPresenter<IWishConstructorTypeListView>() {

    companion object {
        /**
         * Page size of the type request; updateTypeList always asks for the first page, at offset
         * 0.
         */
        private val WISH_TYPE_LIMIT = 30
        private val FIRST_ELEMENT = 0
    }

    override fun onStart() {
        (typeListUseCases.subscribeOnWishCreate()
                .observeOn(mainThread())
                .subscribe { updateCardView() }).storeToComposite(onStartViewSubscription)

        (typeListUseCases.subscribeOnWishDelete()
                .observeOn(mainThread())
                .subscribe { updateCardView() }).storeToComposite(onStartViewSubscription)

        updateCardView()
        updateTypeList()
    }

    /**
     * Each call adds a new subscription to the composite, so every create or delete event issues a
     * fresh request for the current user's wishes.
     */
    private fun updateCardView()  {
        (
                typeListUseCases.requestUserWishes(userUseCases.getCurrentUserId())
                        .observeOn(mainThread())
                        .subscribe { list -> showUserWishCard(list) }).storeToComposite(onCreateViewSubscription)
    }

    private fun updateTypeList() {
        (
                typeListUseCases.requestWishTypes(WISH_TYPE_LIMIT, 0)
                        .observeOn(mainThread())
                        .subscribe { list -> showWishTypeList(list) }).storeToComposite(onCreateViewSubscription)
    }

    private fun showUserWishCard(wishes: ArrayList<Wish>) {
        view?.showUserWishCard(wishes)
    }

    private fun showWishTypeList(wishTypes: ArrayList<WishType>) {
        view?.showWishesTypeList(wishTypes)
    }

    fun onClickWish(wish: Wish?) {
        // A null wish is ignored and no card is opened.
        if (wish != null) {
            view?.showWishCard(wish)
        }
    }

    fun onClickWishType(wishTypeId: Long) {
        typeListUseCases.chooseWishType(wishTypeId)
    }

    fun requestMoreWishTypes() {

    }
}
