/*
 * Drives a gift store screen that lists gift categories and sends a chosen gift to a user through
 * billing. On start it sets the action bar title and price subtitle, loads every category with its
 * gifts off the UI thread and submits them as one list, and resumes any purchase waiting on a user
 * pick. A gift click either buys at once for the user id from the fragment bundle or first opens a
 * user picker. Purchase results from billing are watched from onCreate onward and close the view
 * when a purchase succeeds.
 */
package drug.vokrug.gifts.presentation

import android.os.Bundle
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.ISelectNavigator
import drug.vokrug.L10n
import drug.vokrug.UIScheduler.Companion.observeOnUI
import drug.vokrug.billing.IBilling
import drug.vokrug.billing.IBillingNavigator
import drug.vokrug.billing.PaidService
import drug.vokrug.billing.PurchaseType
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.filterIsTrue
import drug.vokrug.filterNot
import drug.vokrug.gift.Gift
import drug.vokrug.gift.IGiftsUseCases
import drug.vokrug.gifts.presentation.viewmodel.GiftViewModel
import drug.vokrug.gifts.presentation.viewmodel.GiftsCategoryViewModel
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeDefault
import drug.vokrug.subscribeWithLogError
import drug.vokrug.user.User
import io.reactivex.Flowable
import io.reactivex.Maybe

class GiftsCategoriesPresenter(
        private val giftsUseCases: IGiftsUseCases,
        private val billing: IBilling,
        private val billingNavigator: IBillingNavigator,
        private val selectNavigator: ISelectNavigator,
        fragmentBundle: Bundle
) : BaseCleanPresenter<IContract.IGiftsCategoriesView>(), IContract.IGiftsCategoriesPresenter {

    companion object {
        private const val TAG = "GiftsCategoriesPresenter"
        private const val LOCALIZE_PREFIX = "present.category."
    }

    /**
     * Id of the gift waiting for a recipient choice; 0 means none is pending, and handleSelectUser
     * then does nothing.
     */
    private var currentGift: Long = 0L
    private var purchaseType = PurchaseType.FOR_COINS

    /**
     * Bundle.getLong gives 0 when the key is absent, which onGiftClicked treats as having no
     * preset recipient.
     */
    private val userId = fragmentBundle.getLong("drug.vokrug.gifts.presentation.BUNDLE_USER_ID")
    private val statSource = fragmentBundle.getString("drug.vokrug.gifts.presentation.BUNDLE_STAT_SOURCE", "store")

    override fun onCreate() {
        super.onCreate()
        // Listens for send-gift results under the same tag that purchaseGift passes, so a finished
        // purchase closes the view.
        view?.activity?.let { activity ->
            billingNavigator.getSendGiftResult(activity, "GiftsCategoriesFragment")
                    .handlePurchase()
        }
    }

    override fun onStart() {
        super.onStart()
        setupAb()
        handleCategories()
        handleSelectUser()
    }

    private fun setupAb() {
        val paidService = billing.getPaidService(PaidService.Type.PRESENT)
        view?.setAbTitle(L10n.localize("presents"))
        // Without a present paid service only the title is set. The subtitle follows purchaseType:
        // for coins or a canceled choice it shows the cost, so a cost of 7 is formatted as "7"
        // into the costs_seven_coins string; for a rewarded action it shows the free label.
        paidService?.let { ps ->
            when (purchaseType) {
                PurchaseType.CANCELED, PurchaseType.FOR_COINS -> view?.setAbSubTitle(L10n.localize("costs_seven_coins", String.format("%d", ps.cost)))
                PurchaseType.FOR_REWARDED_ACTION -> view?.setAbSubTitle(L10n.localize("badge_change_buy_free"))
            }
        }
    }

    override fun setPurchaseType(type: PurchaseType) {
        // Only stores the type; the subtitle changes on the next setupAb call, from onStart or
        // viewShown.
        this.purchaseType = type
    }

    override fun viewShown() {
        setupAb()
    }

    override fun onTitleClicked(categoryId: Long) {
        UnifyStatistics.clientGiftCategory(categoryId.toString())
        view?.onCategoryClicked(categoryId)
    }

    override fun onGiftClicked(giftId: Long, purchaseType: PurchaseType) {
        view?.activity
                ?.let { activity ->
                    if (userId != 0L) {
                        purchaseGift(userId, giftId, false, purchaseType)
                    } else {
                        // Stored so that handleSelectUser can finish the purchase from the picker
                        // result after the presenter starts again.
                        this.currentGift = giftId
                        selectNavigator
                                .selectUser(activity.supportFragmentManager, TAG, L10n.localize("select_destination"), false, false)
                                .subscribeWithLogError { user -> purchaseGift(user.userId, giftId, false, purchaseType) }
                                .storeToComposite(onStartViewSubscription)
                    }
                }
    }

    private fun handleCategories() {
        // The use cases give the category ids already in their order.
        giftsUseCases.getCategories()
                .map { it.list }
                .flatMap { categories -> mapCategories(categories) }
                .subscribeOnIO()
                .observeOnUI()
                .subscribeDefault(::submitCategories)
                .storeToComposite(onStartViewSubscription)
    }

    private fun mapCategories(categories: List<Long>): Flowable<List<GiftsCategoryViewModel>> {
        // flatMap subscribes to every category's gift stream, and toList emits a single list only
        // after all of them complete, so the view gets all categories in one submit.
        return Flowable.fromIterable(categories)
                .flatMap(::loadGiftsForCategory)
                .map(::toCategoryViewModel)
                .toList()
                .toFlowable()
    }

    private fun submitCategories(categories: List<GiftsCategoryViewModel>) {
        view?.submitList(categories)
    }

    private fun loadGiftsForCategory(categoryId: Long): Flowable<Pair<Long, List<Gift>>> {
        // Skips empty gift lists and takes the first non-empty one, which ends that category's
        // stream; a category whose source completes having sent only empty lists adds nothing to
        // the result.
        return giftsUseCases.getGiftsForCategory(categoryId)
                .filterNot { it.list.isEmpty() }
                .take(1)
                .map { giftsList -> Pair(categoryId, giftsList.list) }
    }

    private fun toCategoryViewModel(pair: Pair<Long, List<Gift>>): GiftsCategoryViewModel {
        val (categoryId, gifts) = pair
        return GiftsCategoryViewModel(
                categoryId,
                L10n.localize(LOCALIZE_PREFIX + categoryId),
                gifts.size,
                gifts.map { gift ->
                    val (id) = gift
                    GiftViewModel(id, id)
                }
        )
    }

    // Finishes a purchase started before the user picker was shown
    private fun handleSelectUser() {
        // Runs on every onStart but only subscribes when onGiftClicked has stored a gift.
        if (currentGift == 0L) return
        view?.activity?.let { activity ->
            selectNavigator.getSelectUserResult(activity.supportFragmentManager, TAG).subscribeWithLogError(::purchaseGiftToSelectedUser)
                    .storeToComposite(onStartViewSubscription)
        }
    }

    private fun purchaseGiftToSelectedUser(user: User) {
        // Always buys for coins, whatever purchase type the original click carried.
        purchaseGift(user.userId, currentGift, false, PurchaseType.FOR_COINS)
    }

    private fun purchaseGift(userId: Long, giftId: Long, needConfirm: Boolean, purchaseType: PurchaseType) {
        view?.activity?.let { activity ->
            billingNavigator
                    .sendGift(activity, "GiftsCategoriesFragment", userId, giftId, needConfirm, purchaseType, statSource)
                    .handlePurchase()
        }
    }

    private fun Maybe<Boolean>.handlePurchase() {
        // Only a true result closes the view; false or an empty result does nothing. Stored in the
        // creation-scope composite rather than the start-scope one used by the other
        // subscriptions.
        filterIsTrue()
                .observeOnUI()
                .subscribeWithLogError { view?.closeView() }
                .storeToComposite(onCreatePresenterSubscription)
    }
}
