package drug.vokrug.activity.vip.presentation

import bk.h

import drug.vokrug.activity.vip.domain.VipActivatedBenefitViewState

interface IVipActivatedViewModel {

    /**
     * Each read of the property builds a new stream from the current user's shared observer, so
     * callers should subscribe once per lifecycle.
     */
    val activatedViewState: h<VipActivatedViewState>

    val benefits: List<VipActivatedBenefitViewState>

}
