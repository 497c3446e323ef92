package com.lannetia.ads.presentation

import io.reactivex.Flowable

interface IRewardedActionLoadingViewModel {
    fun tryCancelRewardedActionLoading()
    fun cancelRewardedActionLoading()
    fun readyToDoActionForRewarded()
    /**
     * Emits the view state the loading fragment shows.
     */
    fun fragmentViewStateFlow(): Flowable<RewardedActionFragmentViewState>
}
