package drug.vokrug.activity.vip.presentation

import bk.h

import drug.vokrug.activity.vip.domain.VipAdvantageViewState
import drug.vokrug.activity.vip.domain.VipSubscriptionViewState
import drug.vokrug.vip.VipPaymentType

interface IVipSubscriptionFragmentViewModel {

    val viewState: h<VipPaymentViewState>
    val purchaseFlow: h<SubscriptionPurchaseArguments>
    val vipBenefits: h<List<VipAdvantageViewState>>
    val vipSubscriptions: h<List<VipSubscriptionViewState>>
    val defaultSelectionSubscription: String
    val defaultAdvantageIndex: Int
    val unifyStatKey: String
    /**
     * Emits one-off navigation events such as exit, exit dialog or coin purchase; the view decides
     * how to act on each.
     */
    val navigationCommandFlow: h<VipNavigationCommand>
    val paymentType: h<VipPaymentType?>
    val paymentWasRejected: h<Boolean>
    val vipAutoScrollDelay: Long

    fun onItemClick(item: VipSubscriptionViewState)
    fun onPurchaseClicked()
    fun onSubscriptionReject()
    fun invokeDismissCommand()
    fun allowToClose(): Boolean

}
