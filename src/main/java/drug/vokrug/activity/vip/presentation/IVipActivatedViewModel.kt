/*
 * Contract for the post-activation screen: a stream of state plus a fixed benefit list.
 */
package drug.vokrug.activity.vip.presentation

import io.reactivex.Flowable

import drug.vokrug.activity.vip.domain.VipActivatedBenefitViewState

interface IVipActivatedViewModel {

    val activatedViewState: Flowable<VipActivatedViewState>

    val benefits: List<VipActivatedBenefitViewState>

}
