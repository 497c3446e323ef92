/*
 * Connects the network client to app-level behaviour. On construction it registers for
 * remote-config callbacks and subscribes to connection-state changes. When the remote config is
 * ready, it pushes the configured server list into the client component. registerUserListeners
 * binds server command codes to listener objects and may start watching the balance.
 * unregisterUserListeners removes listeners by code and drops the balance subscription, while
 * destroy only undoes the remote-config registration.
 */
package drug.vokrug.system.component

import androidx.compose.runtime.internal.StabilityInferred
import drug.vokrug.IOScheduler
import drug.vokrug.UIScheduler
import drug.vokrug.activity.moderation.cmd.ModerationStatsListener
import drug.vokrug.activity.moderation.cmd.ModerationSuggestionListener
import drug.vokrug.activity.profile.UpdateProfileCommandListener
import drug.vokrug.activity.vip.VipPurchaseCommand
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.billing.Balance
import drug.vokrug.bus.EventBus
import drug.vokrug.bus.GodEvent
import drug.vokrug.config.Config
import drug.vokrug.dagger.Components
import drug.vokrug.handleThrowable
import drug.vokrug.notifications.inapp.InAppNotificationConfig
import drug.vokrug.objects.system.MessagesUpdates
import drug.vokrug.server.data.ClientComponent
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.system.command.CanChangePhotoCommand
import drug.vokrug.system.command.CanWriteLiveChatCommand
import drug.vokrug.system.command.DeleteAlbumPhotoCommand
import drug.vokrug.system.command.GetEventLikeCommand
import drug.vokrug.system.command.InnerSubscriptionPurchaseCommand
import drug.vokrug.system.command.NewEventCommentCommand
import drug.vokrug.system.command.NewPhotoCommand
import drug.vokrug.system.command.PhotolinePurchaseCommand
import drug.vokrug.system.command.ReloginListener
import drug.vokrug.system.command.UploadEventContentCommand
import drug.vokrug.system.component.badges.cmd.BuyBadgeCommand
import drug.vokrug.system.fcm.RemoteConfigComponent
import drug.vokrug.system.games.domain.CasinoInviteListener
import drug.vokrug.system.listeners.BtFromNetListener
import drug.vokrug.system.listeners.ComplaintListener
import drug.vokrug.system.listeners.EventListener
import drug.vokrug.system.listeners.FriendshipEndListener
import drug.vokrug.system.listeners.FriendshipStartListener
import drug.vokrug.system.listeners.GuestListener
import drug.vokrug.system.listeners.NotificationListener
import drug.vokrug.system.listeners.OnlineStateListener
import drug.vokrug.system.listeners.PayerStatusListener
import drug.vokrug.system.video.commands.NewStreamNotificationCommandListener
import drug.vokrug.system.video.commands.StreamEndNotificationCommandListener

@StabilityInferred(parameters = 0)
@NetworkScope
class AppClientComponent(
    private val remoteConfigComponent: RemoteConfigComponent,
    clientComponent: ClientComponent
) : CoreComponent(), IRemoteConfigListener {

    /**
     * Holds the balance subscription made in registerBalanceListenerIfNeed, which
     * unregisterUserListeners clears.
     */
    private val compositeDisposable = io.reactivex.disposables.CompositeDisposable()

    private val _clientComponent = clientComponent
    val clientComponent: ClientComponent get() = _clientComponent

    init {
        // Registering during construction means onRemoteConfigReady can arrive at any point
        // afterwards, until destroy unregisters it.
        remoteConfigComponent.registerRemoteConfigListener(this)
        // Each emission is cast to ConnectionState and each error to Throwable before being handed
        // to the companion handlers.
        clientComponent.connectionStateObservable.subscribe(
            { connectionState ->
                handleConnectionState(connectionState as ClientComponent.ConnectionState)
            }, { throwable ->
                handleThrowable(throwable as Throwable)
            }
        )
    }

    /**
     * Only the remote-config registration is undone here; command listeners and the balance
     * subscription are handled by unregisterUserListeners.
     */
    override fun destroy() {
        remoteConfigComponent.unregisterRemoteConfigListener(this)
    }

    @Synchronized
    override fun onRemoteConfigReady() {
        // The server list is read from the remote-config entry under the key "srvConfig" and
        // replaces the client component's remote list.
        _clientComponent.setRemoteServerList(RemoteConfigComponent.getServerListFromRemoteConfig("srvConfig"))
    }

    /**
     * Creates a new listener instance for each command code, then tries to start balance watching,
     * which can silently do nothing.
     */
    fun registerUserListeners() {
        // Server command codes bound to their listeners
        clientComponent.client.let { client ->
            client.addCommandListener(13L, ReloginListener())
            client.addCommandListener(18L, OnlineStateListener())
            client.addCommandListener(72L, CanWriteLiveChatCommand())
            client.addCommandListener(73L, CanChangePhotoCommand())
            client.addCommandListener(35L, FriendshipStartListener())
            client.addCommandListener(34L, FriendshipEndListener())
            client.addCommandListener(110L, NotificationListener())
            client.addCommandListener(87L, ComplaintListener())
            client.addCommandListener(169L, PayerStatusListener())
            client.addCommandListener(174L, NewPhotoCommand())
            client.addCommandListener(176L, DeleteAlbumPhotoCommand())
            client.addCommandListener(132L, BuyBadgeCommand())
            // Both moderation listeners are built around the component returned by
            // Components.getModerationComponent().
            client.addCommandListener(157L, ModerationStatsListener(Components.getModerationComponent()))
            client.addCommandListener(158L, ModerationSuggestionListener(Components.getModerationComponent()))
            // When getUserStorageComponent() returns null, the ?.let yields null, and null is
            // passed as the listener for this code; the same happens for code 183 below.
            client.addCommandListener(22L, Components.getUserStorageComponent()?.let { EventListener(it) })
            client.addCommandListener(77L, GuestListener(Components.getGuestsComponent()))
            client.addCommandListener(183L, Components.getUserStorageComponent()?.let { GetEventLikeCommand(it) })
            client.addCommandListener(220L, NewEventCommentCommand())
            client.addCommandListener(203L, UploadEventContentCommand())
            client.addCommandListener(32L, UpdateProfileCommandListener())
            client.addCommandListener(238L, VipPurchaseCommand())
            client.addCommandListener(244L, PhotolinePurchaseCommand())
            client.addCommandListener(264L, InnerSubscriptionPurchaseCommand())
            client.addCommandListener(266L, CasinoInviteListener())
            client.addCommandListener(224L, NewStreamNotificationCommandListener())
            client.addCommandListener(357L, StreamEndNotificationCommandListener())
            client.addCommandListener(21L, BtFromNetListener())
        }

        // Runs after the command listeners are bound, and its early returns do not affect those
        // registrations.
        registerBalanceListenerIfNeed()
    }

    fun unregisterUserListeners() {
        // Each code in this array is passed to removeCommandListener in turn, one call per code.
        val commands = longArrayOf(
            13L, 18L,
            72L,
            73L,
            21L, 35L,
            34L,
            110L,
            87L,
            43L,
            53L,
            169L,
            137L,
            174L,
            176L,
            186L,
            187L,
            197L,
            132L,
            157L,
            158L,
            22L,
            77L,
            183L,
            220L,
            203L,
            266L,
            224L,
            357L
        )
        val client = clientComponent.client
        commands.forEach {
            client.removeCommandListener(it)
        }
        // clear disposes the held subscriptions but leaves the container reusable, so a later
        // registerUserListeners can add a new balance subscription.
        compositeDisposable.clear()
    }

    /**
     * Returns early if the balance repository or config use cases are unavailable, or if in-app
     * notifications are enabled. It subscribes only when they are disabled.
     */
    private fun registerBalanceListenerIfNeed() {
        val balanceRepository = Components.getBalanceRepository() ?: return
        val configUseCases = Components.getConfigUseCasesNullable() ?: return
        val inAppNotificationConfig = configUseCases
            .getJson(Config.INAPP_NOTIFICATIONS, InAppNotificationConfig())
        val enableInAppNotification = inAppNotificationConfig.enabled
        if (enableInAppNotification) return
        // scan feeds each new balance together with the previous result into mergeBalances. The
        // first emission passes through without calling it, so the first balance never triggers
        // statistics. The subscriber's onNext is empty, so all the work is done as side effects
        // inside mergeBalances.
        compositeDisposable.add(
            IOScheduler.subscribeOnIO(
                balanceRepository.balanceFlow
                    .observeOn(UIScheduler.uiThread())
                    .scan { currentBalance, newBalance -> mergeBalances(currentBalance, newBalance) }
            )
                .observeOn(UIScheduler.uiThread())
                .subscribe({ }, { handleThrowable(it) })
        )
    }

    companion object {
        /**
         * Runs once per connection-state emission and posts a GodEvent only while the activity
         * tracker reports the UI as visible. Changes that arrive while the UI is hidden post
         * nothing.
         */
        private fun handleConnectionState(connectionState: ClientComponent.ConnectionState) {
            val activityTracker = Components.getActivityTracker()
            if (activityTracker.isUIVisible()) {
                EventBus.instance.post(GodEvent())
            }
        }

        /**
         * Compares two successive balances. For example, going from 100 coins to 150 coins reports
         * "50" to statistics and raises a messages update. Going from 150 to 120 coins with
         * unchanged diamonds does neither.
         */
        private fun mergeBalances(currentBalance: Balance, newBalance: Balance): Balance {
            val coinsUpdated = currentBalance.coins < newBalance.coins
            val diamondsUpdated = currentBalance.diamonds < newBalance.diamonds
            if (coinsUpdated) {
                UnifyStatistics.clientCoinsPurchased((newBalance.coins - currentBalance.coins).toString())
            }
            // A rise in diamonds alone raises the messages update without reporting coin
            // statistics.
            if (coinsUpdated || diamondsUpdated) {
                MessagesUpdates().run {
                    addMessage(14, 0)
                    raiseUpdate()
                }
            }
            // Returning the new balance means the next scan step compares against the latest value
            // rather than an accumulated one.
            return newBalance
        }
    }
}
