/*
 * Presenter for the stream gift picker sheet, pushing available gifts and diamond-balance
 * visibility to the view. Gifts are subscribed when the view is created, and the diamonds flag
 * when it starts. Each subscription goes into the composite for its lifecycle stage, so the base
 * presenter can dispose of them separately. Balance and gift-animation checks are synchronous
 * pass-throughs to the use cases.
 */
package drug.vokrug.video.presentation.bottomsheet

import drug.vokrug.RxListExtensions.mapList
import drug.vokrug.UIScheduler
import drug.vokrug.billing.Balance
import drug.vokrug.billing.IBillingUseCases
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.user.IUserUseCases
import drug.vokrug.video.domain.StreamGift
import drug.vokrug.videostreams.IVideoStreamUseCases
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class StreamGiftsChooseBottomSheetPresenter @Inject constructor(
    private val streamsUseCases: IVideoStreamUseCases,
    private val userUseCases: IUserUseCases,
    private val billingUseCases: IBillingUseCases
): BaseCleanPresenter<IGiftsChooseView>() {

    override fun onViewCreated() {
        super.onViewCreated()
        // Because observeOn comes before mapList, each raw item is wrapped into StreamGift on the
        // UI thread.
        streamsUseCases.streamAvailableGiftsFlow
            .observeOn(UIScheduler.uiThread())
            .mapList { StreamGift(it) }
            .subscribe({
                // The view may already be detached, so the safe call skips delivery.
                view?.submitGifts(it)
            }, {
                handleThrowable(it)
            })
            .storeToComposite(onCreateViewSubscription)
    }

    override fun onStart() {
        super.onStart()
        // The flag is evaluated on io and delivered on the UI thread.
        billingUseCases.isDiamondsEnabledFlow()
            .subscribeOn(Schedulers.io())
            .observeOn(UIScheduler.uiThread())
            .subscribe({
                view?.setDiamondsBalanceVisible(it)
            }, {
                handleThrowable(it)
            })
            .storeToComposite(onStartViewSubscription)
    }

    /**
     * This reads the current value at call time rather than observing changes.
     */
    fun getBalance(): Balance = userUseCases.currentUserBalance

    fun canShowGiftAnimation() = streamsUseCases.canShowDiamondGiftAnimation()
}
