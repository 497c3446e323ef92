/*
 * Contract between the fragment and its ViewModel: two view-state streams and the ads action.
 */
package com.lannetia.billing.free.presentation

import io.reactivex.Flowable

interface IFreePaymentViewModel {

    val stubViewStateFlow: Flowable<StubViewState>
    val rewardsPanelViewStateFlow: Flowable<RewardsPanelViewState>
    fun showAds()
}
