package com.lannetia.ads.data.rewardedaction

import drug.vokrug.ad.RewardedActionRequestResult
import drug.vokrug.billing.PaidServiceTypes
import yl.h
import yl.m_2

interface IRewardedActionServerDataSource {
    fun requestAvailableRewardedAction(): m_2<RewardedActionRequestResult>
    fun listenAvailableRewardedActionFlow(): h<RewardedActionRequestResult>
    /**
     * Sends the service type code and timestamp, and returns the resulting action list.
     */
    fun getRewarded(
        paidServiceType: PaidServiceTypes,
        timeStamp: Long
    ): m_2<RewardedActionRequestResult>
}
