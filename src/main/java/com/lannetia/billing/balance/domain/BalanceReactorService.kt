/*
 * Keeps the local balance in step with two repository streams while the service loop runs, and
 * turns balance changes into user notifications. Both subscriptions are lazy, so they start on the
 * first call to getServiceLoopDisposable and are shared by every later call. Work runs on the IO
 * scheduler, and results are handled on the UI scheduler. Rewarded changes post a quest
 * notification. Other changes record a purchase statistic and show an in-app banner, but only when
 * the config flag is set.
 */
package com.lannetia.billing.balance.domain

import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.ReactorService
import drug.vokrug.UIScheduler
import drug.vokrug.annotations.UserScope
import drug.vokrug.billing.BalanceChanges
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.notifications.inapp.InAppNotificationConfig
import drug.vokrug.notifications.inapp.domain.IInAppNotificationsUseCases
import drug.vokrug.notifications.inapp.domain.InAppBalance
import drug.vokrug.notifications.push.domain.INotificationsUseCases
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.subscribeDefault
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

@UserScope
class BalanceReactorService(
    configUseCases: IConfigUseCases,
    private val balanceRepository: IBalanceRepository,
    private val inAppNotifications: IInAppNotificationsUseCases,
    private val notificationsUseCases: INotificationsUseCases
) : ReactorService() {
    /**
     * This is read once at construction, so a config change later in the same user scope does not
     * turn in-app banners on or off.
     */
    private val inAppNotificationsEnabled: Boolean =
        configUseCases.getSafeJson(Config.INAPP_NOTIFICATIONS, InAppNotificationConfig::class.java).enabled

    /**
     * Lazy means that repeated getServiceLoopDisposable calls wrap this same subscription instead
     * of subscribing again.
     */
    private val balanceChangesRemoteDisposable by lazy {
        balanceRepository.listenBalanceChanges()
            .doOnNext { }
            .delay(1, TimeUnit.SECONDS)
            .subscribeOnIO()
            .observeOn(UIScheduler)
            .subscribeDefault { changeList ->
                changeList.forEach { changes ->
                    val (currency, amount, type) = changes
                    // Each entry in a batch is handled separately, so a batch with one REWARDED
                    // and one other change yields both a quest notification and a banner.
                    when (type) {
                        // Rewarded changes ignore inAppNotificationsEnabled and always add the
                        // quest notification.
                        BalanceChanges.BalanceChangesType.REWARDED -> {
                            questCompleted()
                        }
                        else -> {
                            // When in-app notifications are disabled, non-rewarded changes are
                            // dropped entirely, and the statistic is skipped too.
                            if (inAppNotificationsEnabled) {
                                UnifyStatistics.clientCoinsPurchased(amount.toString())
                                val inAppBalance = InAppBalance(currency, amount)
                                inAppNotifications.notify(inAppBalance)
                            }
                        }
                    }
                }
            }
    }

    /**
     * Writes every balance pushed by the repository straight back into the repository's stored
     * balance.
     */
    private val balanceRemoteDisposable by lazy {
        balanceRepository.listenBalance()
            .subscribeOnIO()
            .observeOn(UIScheduler)
            .subscribeDefault(balanceRepository::storeBalance)
    }

    private fun questCompleted() {
        notificationsUseCases.addNotification("QUEST_COMPLETED", emptyList())
    }

    /**
     * A new composite is built on each call, but it holds the same two lazy subscriptions. Once
     * they are disposed, a later call returns them still disposed.
     */
    override fun getServiceLoopDisposable() = CompositeDisposable().apply {
        addAll(balanceChangesRemoteDisposable, balanceRemoteDisposable)
    }
}
