package com.lannetia.ads.presentation

import io.reactivex.Flowable

interface IRewardedActionLoadingViewModel {
    fun tryCancelRewardedActionLoading()
    fun cancelRewardedActionLoading()
    fun readyToDoActionForRewarded()
    /**
     * The Flowable is star-projected, so collectors must cast emitted items themselves.
     */
    fun fragmentViewStateFlow(): Flowable<*>
}
