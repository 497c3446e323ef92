/*
 * Contract for the subscription screen's view model. State, benefits, subscriptions, payment type,
 * rejection and navigation flow out as streams. Item clicks, purchase, rejection and dismiss calls
 * flow in.
 */
package drug.vokrug.activity.vip.presentation

import io.reactivex.Flowable

import drug.vokrug.activity.vip.domain.VipAdvantageViewState
import drug.vokrug.activity.vip.domain.VipSubscriptionViewState
import drug.vokrug.vip.VipPaymentType

interface IVipSubscriptionFragmentViewModel {

    val viewState: Flowable<VipPaymentViewState>
    /**
     * Emits the statSource and subscription code handed to the purchase step.
     */
    val purchaseFlow: Flowable<SubscriptionPurchaseArguments>
    val vipBenefits: Flowable<List<VipAdvantageViewState>>
    val vipSubscriptions: Flowable<List<VipSubscriptionViewState>>
    val defaultSelectionSubscription: String
    val defaultAdvantageIndex: Int
    val unifyStatKey: String
    /**
     * Emits VipNavigationCommand values such as PerformExit, ShowExitDialogCommand or
     * VipCoinsPurchase.
     */
    val navigationCommandFlow: Flowable<VipNavigationCommand>
    val paymentType: Flowable<VipPaymentType?>
    val paymentWasRejected: Flowable<Boolean>
    val vipAutoScrollDelay: Long

    fun onItemClick(item: VipSubscriptionViewState)
    fun onPurchaseClicked()
    fun onSubscriptionReject()
    fun invokeDismissCommand()
    fun allowToClose(): Boolean

}
