/*
 * Shows a list of gifts in one of three modes picked from the fragment bundle: a category
 * catalogue to buy from, the gifts another user received, or the signed-in user's own gifts.
 * onCreate either subscribes to the send-gift result (catalogue) or starts the first load of user
 * gifts. onStart subscribes to the matching list stream, maps each gift to a GiftViewModel and
 * submits it to the view. A click either starts a purchase, asking for a recipient first when none
 * is known, or opens the gift's details. The mutable fields type, userId, categoryId, purchaseType
 * and currentGiftId carry this state between the lifecycle callbacks and the setters.
 */
package drug.vokrug.gifts.presentation

import android.os.Bundle

import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.ISelectNavigator
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.billing.IBilling
import drug.vokrug.billing.IBillingNavigator
import drug.vokrug.billing.PaidService
import drug.vokrug.billing.PurchaseType
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.gift.ExtendedUserGift
import drug.vokrug.gift.IGiftsNavigator
import drug.vokrug.gift.IGiftsUseCases
import drug.vokrug.gift.UserGift
import drug.vokrug.gift.UserGiftsInfo
import drug.vokrug.gift.list
import drug.vokrug.gifts.presentation.viewmodel.GiftViewModel
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.User

import io.reactivex.Flowable
import io.reactivex.Maybe

/**
 * userUseCases and fragmentBundle are plain constructor parameters, read only by the initializers
 * and the init block, and are not kept as properties.
 */
class GiftsListPresenter(
    private val giftsUseCases: IGiftsUseCases,
    private val billing: IBilling,
    private val billingNavigator: IBillingNavigator,
    private val selectNavigator: ISelectNavigator,
    private val giftsNavigator: IGiftsNavigator,
    userUseCases: IUserUseCases,
    fragmentBundle: Bundle
) : BaseCleanPresenter<IContract.IGiftsListView>(), IContract.IGiftsPresenter {

    /**
     * A value of 0 means no gift owner or recipient is fixed. setUserId can replace it later
     * without changing the mode.
     */
    private var userId: Long = fragmentBundle.getLong("drug.vokrug.gifts.presentation.BUNDLE_USER_ID", 0L)
    private val statSource = fragmentBundle.getString("drug.vokrug.gifts.presentation.BUNDLE_STAT_SOURCE", "PresentsChoice")
    /**
     * A value of -1 means no category was given. setCategoryId replaces it and switches the mode.
     */
    private var categoryId = fragmentBundle.getLong("drug.vokrug.gifts.presentation.BUNDLE_CATEGORY", -1L)
    private var type = GiftsPresenterType.UNDEFINED
    private var purchaseType = PurchaseType.FOR_COINS
    /**
     * Holds the gift chosen before its recipient is picked, and 0 when no choice is pending.
     * handleSelectUser only listens for a picker result while this is non-zero.
     */
    private var currentGiftId = 0L

    init {
        // User-gift mode needs both a non-zero userId and the show flag; otherwise a category id
        // selects catalogue mode, and with neither the type stays UNDEFINED. For example, userId
        // 42 with the flag set, when the signed-in user is also 42, gives GIFTS_OF_CURRENT_USER.
        if (userId != 0L &&
            fragmentBundle.getBoolean("drug.vokrug.gifts.presentation.BUNDLE_SHOW_USER_GIFTS")
        ) {
            type = if (userUseCases.getSharedCurrentUser().userId == userId) {
                GiftsPresenterType.GIFTS_OF_CURRENT_USER
            } else {
                GiftsPresenterType.GIFTS_OF_USER
            }
        } else if (categoryId != -1L) {
            type = GiftsPresenterType.CATEGORY_PRESENTER
        }
    }

    /**
     * In catalogue mode the title key is built by concatenation, so categoryId 5 gives
     * "present.category.5". The subtitle is set only when a PRESENT paid service exists, and
     * CANCELED is shown the same way as FOR_COINS, with the cost formatted as a whole number.
     */
    private fun setupAb() {
        when (type) {
            GiftsPresenterType.CATEGORY_PRESENTER -> {
                val paidService = billing.getPaidService(PaidService.Type.PRESENT)
                view?.setAbTitle(L10n.localize("present.category." + categoryId))
                paidService?.run {
                    when (purchaseType) {
                        PurchaseType.CANCELED, PurchaseType.FOR_COINS -> {
                            view?.setAbSubTitle(L10n.localize("costs_seven_coins",
                                String.format("%d", this.cost)))
                        }
                        PurchaseType.FOR_REWARDED_ACTION -> {
                            view?.setAbSubTitle(L10n.localize("badge_change_buy_free"))
                        }
                    }
                }
            }
            else -> view?.setAbTitle(L10n.localize("presents"))
        }
    }

    /**
     * Only the two user-gift modes page. This passes false, while onCreate passes true for the
     * first load.
     */
    override fun loadMore() {
        when (type) {
            GiftsPresenterType.GIFTS_OF_USER,
            GiftsPresenterType.GIFTS_OF_CURRENT_USER ->
                giftsUseCases.loadUserGifts(userId, false)
            else -> Unit
        }
    }

    override fun onCreate() {
        super.onCreate()
        when (type) {
            GiftsPresenterType.UNDEFINED -> {
            }
            GiftsPresenterType.CATEGORY_PRESENTER -> {
                // The purchase result is subscribed here rather than in onStart, so it is stored
                // in onCreateViewSubscription. A purchase reported as completed closes the view.
                view?.activity?.also { activity ->
                    handlePurchase(billingNavigator.getSendGiftResult(activity, "GiftsListFragment"))
                }
            }
            GiftsPresenterType.GIFTS_OF_USER,
            GiftsPresenterType.GIFTS_OF_CURRENT_USER -> giftsUseCases.loadUserGifts(userId, true)
        }
    }

    override fun onItemClicked(uniqueId: Long, purchaseType: PurchaseType) {
        when (type) {
            GiftsPresenterType.UNDEFINED -> {
            }
            GiftsPresenterType.CATEGORY_PRESENTER -> {
                view?.activity?.let { activity ->
                    if (userId == 0L) {
                        currentGiftId = uniqueId
                        selectNavigator.selectUser(
                            activity.supportFragmentManager, TAG,
                            L10n.localize("select_destination"), false, false)
                            .subscribeOnIO()
                            .observeOn(UIScheduler)
                            .subscribe({ user ->
                                purchaseGift(user.userId, uniqueId, false, purchaseType)
                            }, ::handleThrowable)
                            .storeToComposite(onStartViewSubscription)
                    } else {
                        // Confirmation is requested only for coin purchases, never for
                        // FOR_REWARDED_ACTION or CANCELED.
                        purchaseGift(userId, uniqueId, purchaseType == PurchaseType.FOR_COINS, purchaseType)
                    }
                }
            }
            // take(1) reads the current snapshot once, so a single click never leaves a live
            // subscription behind.
            GiftsPresenterType.GIFTS_OF_USER ->
                giftsUseCases.getUserGifts(userId)
                    .take(1)
                    .subscribeOnIO()
                    .observeOn(UIScheduler)
                    .subscribe({ info ->
                        showUserGiftById(uniqueId, info)
                    }, ::handleThrowable)
                    .storeToComposite(onStartViewSubscription)
            GiftsPresenterType.GIFTS_OF_CURRENT_USER ->
                giftsUseCases.getCurrentUserGifts()
                    .take(1)
                    .flatMap { info ->
                        val giftViewModel = info.list.firstOrNull { giftViewModel -> giftViewModel.factId == uniqueId }
                        if (giftViewModel == null) {
                            Flowable.empty<ExtendedUserGift>()
                        } else {
                            Flowable.just(giftViewModel)
                        }
                    }
                    .subscribeOnIO()
                    .observeOn(UIScheduler)
                    .subscribe({ giftViewModel ->
                        onItemClicked(giftViewModel)
                    }, ::handleThrowable)
                    .storeToComposite(onStartViewSubscription)
        }
    }



    override fun viewShown() {
        setupAb()
    }

    /**
     * Catalogue mode reloads its list and reattaches the recipient-picker listener on every start.
     */
    override fun onStart() {
        super.onStart()
        when (type) {
            GiftsPresenterType.CATEGORY_PRESENTER -> {
                loadCategory()
                handleSelectUser()
            }
            GiftsPresenterType.UNDEFINED -> {
            }
            GiftsPresenterType.GIFTS_OF_USER -> {
                handleUserGifts()
                setupAb()
            }
            GiftsPresenterType.GIFTS_OF_CURRENT_USER -> {
                handleCurrentUserGifts()
                setupAb()
            }
        }
    }

    /**
     * Each received gift's factId becomes the uniqueId, so two copies of the same giftId stay
     * separate items, and a click can be traced back to its exact record.
     */
    private fun handleCurrentUserGifts() {
        giftsUseCases.getCurrentUserGifts()
            .map { info ->
                info.list.map {
                    GiftViewModel(
                        giftId = it.giftId,
                        uniqueId = it.factId
                    )
                }
            }
            .subscribeOnIO()
            .observeOn(UIScheduler)
            .subscribe({ giftViewModel ->
                submitCurrentUserGifts(giftViewModel)
            }, ::handleThrowable)
            .storeToComposite(onStartViewSubscription)
    }

    private fun submitCurrentUserGifts(data: List<GiftViewModel>) {
        view?.submitList(data)
    }

    /**
     * A Maybe that completes empty or emits false leaves the view open; only true closes it.
     */
    private fun handlePurchase(purchaseResult: Maybe<Boolean>) {
        purchaseResult
            .observeOn(UIScheduler)
            .subscribe({ closeOnPurchase(it) }, ::handleThrowable)
            .storeToComposite(onCreateViewSubscription)
    }

    private fun closeOnPurchase(isPurchased: Boolean) {
        if (isPurchased) {
            view?.closeView()
        }
    }

    private fun handleSelectUser() {
        // Without a pending gift there is nothing to buy, so no picker result is awaited.
        if (currentGiftId == 0L) return
        view?.activity?.also { activity ->
            selectNavigator.getSelectUserResult(activity.supportFragmentManager, TAG)
                .subscribe {
                    onUserSelected(it)
                }
                .storeToComposite(onStartViewSubscription)
        }
    }

    private fun onUserSelected(user: User) {
        purchaseGift(user.userId, currentGiftId, false, PurchaseType.FOR_COINS)
    }

    /**
     * Same mapping as handleCurrentUserGifts, but sourced from the given userId's stream.
     */
    private fun handleUserGifts() {
        giftsUseCases.getUserGifts(userId)
            .map { info ->
                info.list.map {
                    GiftViewModel(
                        giftId = it.giftId,
                        uniqueId = it.factId
                    )
                }
            }
            .subscribeOnIO()
            .observeOn(UIScheduler)
            .subscribe({ giftViewModel ->
                submitUserGifts(giftViewModel)
            }, ::handleThrowable)
            .storeToComposite(onStartViewSubscription)

    }

    private fun submitUserGifts(data: List<GiftViewModel>) {
        view?.submitList(data)
    }

    /**
     * submitList(null) clears the previous category's items before the new list arrives. In the
     * catalogue, uniqueId equals giftId, so a click hands the gift id straight to purchaseGift.
     */
    private fun loadCategory() {
        if (categoryId == -1L) return
        setupAb()
        view?.submitList(null)
        giftsUseCases.getGiftsForCategory(categoryId)
            .map { info ->
                info.list.map { (giftId) ->
                    GiftViewModel(
                        giftId = giftId,
                        uniqueId = giftId
                    )
                }
            }
            .subscribeOnIO()
            .observeOn(UIScheduler)
            .subscribe({ giftViewModels ->
                submitCategoryGifts(giftViewModels)
            }, ::handleThrowable)
            .storeToComposite(onStartViewSubscription)
    }

    private fun submitCategoryGifts(list: List<GiftViewModel>) {
        view?.submitList(list)
    }

    private fun onItemClicked(userGift: ExtendedUserGift) {
        view?.activity?.also { activity ->
            giftsNavigator.showUserGift(activity.supportFragmentManager, userGift, statSource)
        }
    }

    /**
     * When no gift has the clicked factId, nothing is shown.
     */
    private fun showUserGiftById(id: Long, info: UserGiftsInfo<UserGift>) {
        info.list
            .find { it.factId == id }
            ?.also { userGift ->
                view?.activity?.also {
                    giftsNavigator.showUserGift(it.supportFragmentManager, userGift, statSource)
                }
            }
    }

    /**
     * Switches to catalogue mode and loads at once; the subscription goes into
     * onStartViewSubscription.
     */
    override fun setCategoryId(id: Long) {
        categoryId = id
        type = GiftsPresenterType.CATEGORY_PRESENTER
        loadCategory()
    }

    /**
     * purchaseType is read only by setupAb for the subtitle. Purchases use the type passed with
     * each click.
     */
    override fun setPurchaseType(type: PurchaseType) {
        purchaseType = type
    }

    override fun setUserId(userId: Long) {
        this.userId = userId
    }

    /**
     * Does nothing while no activity is attached. The returned Maybe goes to handlePurchase, so a
     * completed purchase closes the list.
     */
    private fun purchaseGift(userId: Long, giftId: Long, needConfirm: Boolean, purchaseType: PurchaseType) {
        view?.activity?.also { activity ->
            billingNavigator.sendGift(
                activity, "GiftsListFragment",
                userId, giftId, needConfirm, purchaseType, statSource
            ).apply {
                handlePurchase(this)
            }
        }
    }

    companion object {
        /**
         * The same TAG is given to selectUser and getSelectUserResult, so both refer to the same
         * picker.
         */
        private const val TAG = "GiftsListPresenter"
        private const val LOCALIZE_PREFIX = "present.category."
    }
}
