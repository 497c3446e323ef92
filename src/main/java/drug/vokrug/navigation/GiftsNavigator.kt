/*
 * Routes gift-related requests to the gift market activity, gift dialogs and the stream gift
 * picker. The stream picker shows its bottom sheet, configures an activity-scoped view model from
 * the injected factory and returns that view model's Maybe of the chosen gift. When a rewarded
 * action for gifts is available, the market opens only after a purchasing bottom sheet's first
 * click picks a payment way. That wait is a subscription held in a shared composite disposable,
 * and destroy cancels it.
 */
package drug.vokrug.navigation

import io.reactivex.disposables.CompositeDisposable
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import drug.vokrug.activity.gifts.GiftsActivity
import drug.vokrug.ad.IRewardedActionUseCases
import drug.vokrug.billing.PaidServiceTypes
import drug.vokrug.billing.PurchaseType
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.gift.ExtendedUserGift
import drug.vokrug.gift.IGiftsNavigator
import drug.vokrug.gift.StreamGiftsStatSource
import drug.vokrug.gift.StreamShowGiftsBadge
import drug.vokrug.gift.UserGift
import drug.vokrug.gifts.presentation.GiftInfoDialogFragment
import drug.vokrug.gifts.presentation.GiftUnpackDialogFragment
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.bottomsheet.purchasing.PurchasingBottomSheet
import drug.vokrug.video.domain.IVideoStreamRepository
import drug.vokrug.video.presentation.bottomsheet.IStreamGiftBottomSheetViewModel
import drug.vokrug.video.presentation.bottomsheet.StreamGiftBottomSheetViewModel
import drug.vokrug.video.presentation.bottomsheet.StreamGiftChooseBottomSheet
import drug.vokrug.videostreams.StreamAvailableGift
import io.reactivex.Maybe

class GiftsNavigator(
    private val rewardedActionUseCases: IRewardedActionUseCases,
    private val streamRepository: IVideoStreamRepository,
    private val factory: DaggerViewModelFactory<StreamGiftBottomSheetViewModel>
) : IGiftsNavigator, IDestroyable {

    /**
     * Holds only the purchasing-sheet subscriptions from showGiftMarket with a user id. Once
     * destroy has run, RxJava disposes anything added here immediately.
     */
    private val navigationDisposables = CompositeDisposable()
    /**
     * Re-read on every access; yields 0 when no stream viewing info is present.
     */
    private val currentStreamId
        get() = streamRepository.getStreamViewingInfoFlow().value?.streamId ?: 0L

    private fun showGiftPurchasingBottomSheet(activity: FragmentActivity, @UnifyStatistics.GiftSourcesSource statSource: String): PurchasingBottomSheet {
        return PurchasingBottomSheet.show(
            activity.supportFragmentManager,
            "sendGift",
            PurchasingBottomSheet.Type.GETTING_REWARDED_ACTION,
            PaidServiceTypes.GIFT,
            null,
            statSource
        )
    }

    override fun destroy() {
        navigationDisposables.dispose()
    }

    override fun showChooseStreamGift(
        activity: FragmentActivity,
        onlyDiamondGifts: Boolean,
        statSource: StreamGiftsStatSource,
        badge: StreamShowGiftsBadge,
        userId: Long
    ): Maybe<Pair<StreamAvailableGift, Boolean>> {
        StreamGiftChooseBottomSheet().show(activity.supportFragmentManager, "StreamGiftChooseBottomSheet")
        // The view model is scoped to the activity, so repeated calls reuse one instance. The
        // receiver, the diamond-only flag and the stat data set here overwrite earlier values
        // before showChooseStreamGift builds the result.
        return ViewModelProvider(activity, factory)
            .get(StreamGiftBottomSheetViewModel::class.java)
            .apply {
                this.receiverId = userId
                this.showOnlyDiamondGifts = onlyDiamondGifts
                this.statData = IStreamGiftBottomSheetViewModel.StatData(currentStreamId, statSource, badge)
            }.showChooseStreamGift()
    }

    override fun showGiftMarket(activity: FragmentActivity, statSource: String) {
        // Passes 0 as the user id, unlike the overload below that takes one.
        GiftsActivity.start(activity, 0, PurchaseType.FOR_COINS, statSource)
    }

    override fun showGiftUnpackDialog(activity: FragmentActivity, giftId: Long, message: String, userId: Long) {
        GiftUnpackDialogFragment.start(
            activity,
            giftId,
            message,
            userId
        )
    }

    override fun showUserGift(fragmentManager: FragmentManager, userGift: UserGift, statSource: String) {
        // Logs a "preview" statistics event with the gift id as text before showing the dialog;
        // the ExtendedUserGift overload does the same.
        UnifyStatistics.clientGiftPreview(userGift.giftId.toString(), statSource, "preview")
        GiftInfoDialogFragment.showUserGift(fragmentManager, userGift, statSource)
    }

    override fun showUserGifts(activity: FragmentActivity, userId: Long, statSource: String) {
        GiftsActivity.showUserGifts(activity, userId, statSource)
    }

    override fun showUserGift(fragmentManager: FragmentManager, userGift: ExtendedUserGift, statSource: String) {
        UnifyStatistics.clientGiftPreview(userGift.giftId.toString(), statSource, "preview")
        GiftInfoDialogFragment.showUserGift(fragmentManager, userGift, statSource)
    }

    override fun showGiftMarket(activity: FragmentActivity, userId: Long, @UnifyStatistics.GiftSourcesSource statSource: String) {
        // Without an available rewarded action for gifts, the sheet is skipped and the market
        // opens for coins straight away.
        if (!rewardedActionUseCases.checkRewardedActionAvailability(PaidServiceTypes.GIFT)) {
            GiftsActivity.start(activity, userId, PurchaseType.FOR_COINS, statSource)
            return
        }

        // Only these two payment ways may open the market from the sheet.
        val buyingWayVariants = listOf(PurchaseType.FOR_COINS, PurchaseType.FOR_REWARDED_ACTION)

        // Only the first click counts. For example, a FOR_REWARDED_ACTION click starts
        // GiftsActivity with that type, while any other type completes the Maybe and opens
        // nothing.
        showGiftPurchasingBottomSheet(activity, statSource)
            .onClickFlow
            .firstElement()
            .filter { selectedBuyingWay ->  buyingWayVariants.contains(selectedBuyingWay) }
            .subscribeWithLogError { purchaseType ->
                GiftsActivity.start(activity, userId, purchaseType, statSource)
            }
            .storeToComposite(navigationDisposables)
    }
}
