/*
 * Contract for the rewarded-action flow keyed by paid service type. It streams the available
 * actions, status changes and an availability pair, and it answers yes-or-no checks for
 * activities, watchable ads and notices. It also covers preparing an action by type and source,
 * starting it with a hosting activity, and cancelling or clearing it.
 */
package drug.vokrug.ad

import androidx.fragment.app.FragmentActivity
import drug.vokrug.billing.PaidServiceTypes
import io.reactivex.Flowable
import io.reactivex.Maybe

interface IRewardedActionUseCases {
    fun getRewardedActionsFlow(type: PaidServiceTypes): Flowable<RewardedAction>
    fun getRewardedActionResultFlow(): Flowable<RewardedActionStatus>
    fun hasAvailableRewardedActivities(type: PaidServiceTypes): Boolean
    fun hasAvailableAdsForWatching(type: PaidServiceTypes): Boolean
    /**
     * With no argument, the type passed is null.
     */
    fun checkRewardedActionAvailability(type: PaidServiceTypes? = null): Boolean
    fun getRewardedMaybe(type: PaidServiceTypes, timeStamp: Long): Maybe<Boolean>
    fun preLoadRewardedAction(type: PaidServiceTypes, source: String)
    /**
     * Unlike preLoadRewardedAction, this call also takes the hosting activity.
     */
    fun readyToDoRewardedAction(type: PaidServiceTypes, source: String
                                , activity: FragmentActivity
    )
    fun cancelRewardedAction()
    fun onCleared()
    fun tryCancelRewardedAction()
    fun isSendNoticeCountryEnabled(): Boolean
    fun tooltipAboutRewardedActionAvailable(paidServiceType: PaidServiceTypes, isForMainTabs: Boolean) : Boolean
    fun getRewardedAdsAvailabilityFlow(type: PaidServiceTypes) : Flowable<Pair<Boolean, Long>>
    fun setRewardedActionStatus(status: RewardedActionStatus)
    fun isSendNotice18Enabled(): Boolean
}
