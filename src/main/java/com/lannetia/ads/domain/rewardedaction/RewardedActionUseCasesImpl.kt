/*
 * Keeps the list of rewarded actions in the repository up to date and answers questions about it
 * for each paid service type. At construction it clears the stored list and starts two
 * subscriptions. One handles pushed change results. The other waits out the repository's delay and
 * then asks for changes. Every list passes through handleRewardedActions, which filters it by the
 * bonus coins flags of a config read once. Ad display, preloading and status are delegated to
 * rewardedVideoAdsUseCases, and tooltip show counts live in preferences.
 */
package com.lannetia.ads.domain.rewardedaction

import android.os.SystemClock

import androidx.fragment.app.FragmentActivity

import com.lannetia.ads.data.RewardedActionABTestConfig
import com.lannetia.ads.data.RewardedActionGroupConfig
import com.lannetia.ads.data.TooltipAboutRewardedActionConfig
import com.lannetia.ads.data.rewardedvideoads.IRewardedVideoAdsUseCases

import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.RequestResult
import drug.vokrug.subscribeWithLogError
import drug.vokrug.ad.IRewardedActionUseCases
import drug.vokrug.ad.RewardedAction
import drug.vokrug.ad.RewardedActionRequestResult
import drug.vokrug.ad.RewardedActionStatus
import drug.vokrug.billing.PaidServiceTypes
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.user.IUserUseCases

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

class RewardedActionUseCasesImpl(
    private val repository: IRewardedActionRepository,
    private val rewardedVideoAdsUseCases: IRewardedVideoAdsUseCases,
    private val configUseCases: IConfigUseCases,
    private val dateTimeUseCases: IDateTimeUseCases,
    private val userUseCases: IUserUseCases,
    private val prefUseCases: IPrefsUseCases
) : IRewardedActionUseCases, IDestroyable {

    /**
     * Read once at construction and holds the per-type show limits used by
     * tooltipAboutRewardedActionConfig.
     */
    private val tooltipAboutRewardedActionConfig: TooltipAboutRewardedActionConfig
            = configUseCases.getJson(Config.TOOLTIP_ABOUT_REWARDED_ACTION, TooltipAboutRewardedActionConfig())

    /**
     * Owns both init subscriptions, so destroy stops change handling and polling together.
     */
    private val requestsDisposable = CompositeDisposable()

    /**
     * Declared above the init block, so it is already set when init runs; Kotlin runs initializers
     * in text order.
     */
    private val rewardedActionConfig = getConfig()

    /**
     * Replaces the stored list. With bonusCoinsEnabled and not rewardOnlyBonusCoins, everything is
     * kept. With both flags set, only BONUS_COINS actions are kept. With bonusCoinsEnabled off,
     * BONUS_COINS actions are dropped whatever rewardOnlyBonusCoins says.
     */
    fun handleRewardedActions(rewardedActions: List<RewardedAction>) {
        if (rewardedActions.isNotEmpty()) {
            // все действия, включая монеты
            if (rewardedActionConfig.bonusCoinsEnabled && !rewardedActionConfig.rewardOnlyBonusCoins) {
                repository.storeRewardedActions(rewardedActions)
            }
            // только монеты
            else if (rewardedActionConfig.bonusCoinsEnabled && rewardedActionConfig.rewardOnlyBonusCoins) {
                repository.storeRewardedActions(rewardedActions.filter { it.paidServiceType== PaidServiceTypes.BONUS_COINS })
            }
            // без монет
            else {
                repository.storeRewardedActions(rewardedActions.filter { it.paidServiceType != PaidServiceTypes.BONUS_COINS })
            }
        } else {
            // An empty input clears the stored list without looking at the config.
            repository.storeRewardedActions(emptyList())
        }
    }

    init {
        // Starts from an empty list, so availability checks report nothing until the first result
        // arrives.
        repository.storeRewardedActions(emptyList())

        // Successful pushed results may shorten the next poll delay and then replace the stored
        // list; failed results are dropped.
        requestsDisposable.add(
            repository.listenAvailableRewardedActionsChangesFlow()
                .subscribeOnIO()
                .filter { isSuccessfulRequest(it) }
                .subscribeWithLogError { rewardedActionsResult ->
                    handleRequestResult(rewardedActionsResult)
                }
        )

        // Each delay the repository emits starts its own timer, and when it fires a change request
        // is made. Only successful results reach handleRewardedActions, as their action list.
        requestsDisposable.add(
            repository.getTimeUntilNextRequestFlow()
                .subscribeOnIO()
                .flatMap { timeLeft: Long ->
                    Flowable.timer(timeLeft, TimeUnit.MILLISECONDS).flatMap {
                        // изменения запрашиваются только при наличии доступных действий
                        if (checkRewardedActionAvailability()) {
                            // Called without a type, so it passes when any action of any type is
                            // stored.
                            repository.requestAvailableRewardedActionsChanges().toFlowable()
                        } else {
                            Flowable.empty<RewardedActionRequestResult>()
                        }
                    }
                }
                .filter { isSuccessfulRequest(it) }
                .map { it.component2() }
                .subscribeWithLogError(::handleRewardedActions)
        )
    }

    override fun onCleared() {
        rewardedVideoAdsUseCases.onCleared()
    }

    override fun readyToDoRewardedAction(type: PaidServiceTypes, source: String, activity: FragmentActivity) {
        rewardedVideoAdsUseCases.readyToWatchRewardedVideoAds(type, source, activity)
    }

    /**
     * first throws NoSuchElementException when no stored action has this type, which ends the
     * stream with an error.
     */
    override fun getRewardedActionsFlow(type: PaidServiceTypes): Flowable<RewardedAction> {
        return repository.getRewardedActionsFlow()
            .map { rewardedActions -> findActionByType(type, rewardedActions) }
    }

    /**
     * Emits whether ads can be watched (availableAdsCount > 0) and the milliseconds from now until
     * availabilityAdsTime in local time. A type with no action emits (false, 0).
     */
    override fun getRewardedAdsAvailabilityFlow(type: PaidServiceTypes): Flowable<Pair<Boolean, Long>> {
         return repository.getRewardedActionsFlow().map { rewardedActions ->
                findAvailabilityPair(type, rewardedActions)
            }
    }

    override fun getRewardedActionResultFlow() = rewardedVideoAdsUseCases.getRewardedActionStatus()

    /**
     * Non-success results complete the Maybe empty. A success replaces the stored list and emits
     * whether activities remain for the type.
     */
    override fun getRewardedMaybe(type: PaidServiceTypes, timeStamp: Long): Maybe<Boolean> {
        return repository.getRewarded(type, timeStamp)
            .filter { it.requestResult == RequestResult.SUCCESS }
            .map { checkActivitiesAfterRequest(type, it) }
    }

    override fun preLoadRewardedAction(type: PaidServiceTypes, source: String) {
        // Preloading needs both the config flag and at least one watchable ad for the type.
        if (rewardedActionConfig.preloadEnabled && hasAvailableAdsForWatching(type)) {
            rewardedVideoAdsUseCases.preLoadRewardedAction(type, source)
        }
    }

    override fun cancelRewardedAction() {
        setRewardedActionStatus(RewardedActionStatus.CANCELED)
    }

    override fun tryCancelRewardedAction() {
        rewardedVideoAdsUseCases.tryCancelRewardedAction()
    }

    override fun destroy() {
        requestsDisposable.dispose()
    }

    override fun setRewardedActionStatus(status: RewardedActionStatus) {
        rewardedVideoAdsUseCases.setRewardedActionStatus(status)
    }

    override fun isSendNoticeCountryEnabled() = rewardedActionConfig.sendNoticeCountryForRewardedActionEnabled

    override fun isSendNotice18Enabled() = rewardedActionConfig.sendNotice18ForRewardedActionEnabled

    override fun checkRewardedActionAvailability(type: PaidServiceTypes?): Boolean {
        // A null type means any stored action counts.
        if (type == null ) return repository.getRewardedActions().isNotEmpty()
        return repository.getRewardedActions().any { it.paidServiceType == type }
    }

    override fun hasAvailableAdsForWatching(type: PaidServiceTypes): Boolean {
        return repository.getRewardedActions()
            .filter { it.paidServiceType == type }
            .map { it.availableAdsCount }
            .any { it > 0L }
    }

    override fun hasAvailableRewardedActivities(type: PaidServiceTypes): Boolean {
        return repository.getRewardedActions()
            .filter { it.paidServiceType == type }
            .map { it.activitiesCount }
            .any { it > 0L }
    }

    /**
     * Returns true only when ads can be watched, no activities remain and today's limit is not
     * reached. A true result records itself as a show, so each call that returns true uses up one
     * of the day's shows.
     */
    override fun tooltipAboutRewardedActionAvailable(paidServiceType: PaidServiceTypes, isForMainTabs: Boolean): Boolean {
        if (!hasAvailableAdsForWatching(paidServiceType)) return false
        if (hasAvailableRewardedActivities(paidServiceType)) return false
        // The show limit is looked up by the type name, with the main-tab suffix added for main
        // tabs.
        val paidServiceSuffix = if (isForMainTabs) "${paidServiceType.name}$MAIN_TAB_SUFFIX" else paidServiceType.name
        val showLimit = tooltipAboutRewardedActionConfig.getNumberOfTimesShow(paidServiceSuffix)
        // для NOTICE_TEMPLATE используются счетчики NOTICE
        val counterId = "$PREFERENCE_KEY_PROFILE_TOOLTIP_SHOWN_COUNT_PREFIX${if (paidServiceType == PaidServiceTypes.NOTICE_TEMPLATE)
            PaidServiceTypes.NOTICE else paidServiceSuffix}"
        val timeId = "$PREFERENCE_KEY_PROFILE_TOOLTIP_SHOWN_LAST_TIME_PREFIX${if (paidServiceType == PaidServiceTypes.NOTICE_TEMPLATE)
            PaidServiceTypes.NOTICE else paidServiceSuffix}"
        // Times are milliseconds since boot from elapsedRealtime.
        val currentTime = SystemClock.elapsedRealtime()
        val lastShowTime = prefUseCases.get(timeId, 0L)
        // A counter is reset once more than a day has passed since its last show. Example: limit
        // 2, last show 25 hours ago: the counter resets to 0, the method returns true and the
        // counter is stored as 1.
        if (currentTime - lastShowTime > MS_IN_DAY) {
            prefUseCases.put(counterId, 0)
        }
        val counter = prefUseCases.get(counterId, 0)
        if (counter >= showLimit) {
            return false
        }
        prefUseCases.put(timeId, SystemClock.elapsedRealtime())
        prefUseCases.put(counterId, counter + 1)
        return true
    }

    /**
     * Without an A/B config, the built-in defaults are used. An A/B config supplies its own
     * default. When it is enabled, the group chosen by the current user id is used, falling back
     * to that default if parsing gives nothing.
     */
    private fun getConfig(): RewardedActionGroupConfig {
        val defaultConfig = RewardedActionGroupConfig()
        val abConfig = configUseCases.getJson(
            Config.REWARDED_ACTION_AB_TEST,
            RewardedActionABTestConfig::class.java
        )
        var config = abConfig?.default ?: defaultConfig
        if (abConfig?.enabled == true) {
            config = Config.REWARDED_ACTION_AB_TEST.parseABConfig(RewardedActionGroupConfig::class.java)
                ?.getConfig(userUseCases.getCurrentUserId()) ?: config
        }
        return config
    }

    private fun isSuccessfulRequest(result: RewardedActionRequestResult) =
        result.component1() == RequestResult.SUCCESS

    /**
     * The filter and map run only for the side effect of shortening the poll delay, and their
     * result is discarded. Example: the delay is 600000 ms and an action becomes available in
     * 120000 ms, so the delay becomes the local availability time minus now, about 120000.
     */
    private fun handleRequestResult(rewardedActionResult: RewardedActionRequestResult) {
        rewardedActionResult.component2()
            .filter {
                it.availabilityAdsTime > 0 &&
                        it.availabilityAdsTime - System.currentTimeMillis() < repository.getTimeUntilNextRequest()
            }
            .map {
                repository.setTimeUntilNextRequest(
                    time = dateTimeUseCases.getLocalTime(it.availabilityAdsTime) - System.currentTimeMillis()
                )
            }
        handleRewardedActions(rewardedActionResult.component2())
    }

    private fun findActionByType(paidServiceType: PaidServiceTypes, it: List<RewardedAction>): RewardedAction {
        return it.first { action -> action.paidServiceType == paidServiceType }
    }

    private fun findAvailabilityPair(paidServiceType: PaidServiceTypes, it: List<RewardedAction>): Pair<Boolean, Long> {
        val action = it.find { action -> action.paidServiceType == paidServiceType }
        return if (action != null) {
            Pair(
                action.availableAdsCount > 0,
                dateTimeUseCases.getLocalTime(action.availabilityAdsTime) - System.currentTimeMillis()
            )
        } else {
            Pair(false, 0L)
        }
    }

    /**
     * Stores the new list first, so availability checks made later see it.
     */
    private fun checkActivitiesAfterRequest(paidServiceType: PaidServiceTypes, requestResult: RewardedActionRequestResult): Boolean {
        handleRewardedActions(requestResult.component2())
        return requestResult.component2()
            .filter { it.paidServiceType == paidServiceType }
            .map { it.activitiesCount }
            .any { it > 0 }
    }

    companion object {
        /**
         * 24 * 60 * 60 * 1000 = 86400000 ms, which fits in an Int.
         */
        const val MS_IN_DAY = 24 * 60 * 60 * 1000
        const val MAIN_TAB_SUFFIX = "_MAIN_TAB"
        const val PREFERENCE_KEY_PROFILE_TOOLTIP_SHOWN_COUNT_PREFIX =
            "drug.vokrug.rewarded.PREFERENCE_KEY_TOOLTIP_SHOWN_COUNT."
        const val PREFERENCE_KEY_PROFILE_TOOLTIP_SHOWN_LAST_TIME_PREFIX =
            "drug.vokrug.rewarded.PREFERENCE_KEY_TOOLTIP_SHOWN_TIME."
    }
}
