/*
 * Fronts the notification domain. It turns the default NotificationInterface, and any added later,
 * into strategies, then forwards most calls to internalNotificationsUseCases, which holds
 * preferences, the channel, the strategy map and the output flows. Locally built notifications and
 * incoming push maps both end in one private addNotification, which drops them while the enable
 * flag is false. The strategy for the default interface is built eagerly, but it is only handed to
 * internalNotificationsUseCases when initChannels runs.
 */
package drug.vokrug.notifications.domain

import android.app.Notification
import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import io.reactivex.Flowable
import javax.inject.Inject

class NotificationsUseCasesImpl @Inject constructor(context: Context,
                                                    private val localisationProvider: ILocalisationProvider,
                                                    crashConsumer: ICrashConsumer,
                                                    actionReceiverClazz: Class<*>,
                                                    channelId: String,
                                                    defaultNotificationInterface: NotificationInterface,
                                                    ledColor: Int
) : INotificationsUseCases {
    /**
     * Built with index 0. Its type becomes the fallback for any notification added with an empty
     * type.
     */
    private val systemStrategy: NotificationStrategy = defaultNotificationInterface.toStrategy(0, localisationProvider)
    private val defaultStrategyType = systemStrategy.type

    /**
     * Takes the app's default SharedPreferences. Strategies and the shortcut and app notification
     * processors are read from this object, not kept in this class.
     */
    private val internalNotificationsUseCases: InternalNotificationsUseCases = InternalNotificationsUseCases(
            PreferenceManager.getDefaultSharedPreferences(context),
            channelId,
            crashConsumer,
            defaultStrategyType,
            localisationProvider,
            context,
            actionReceiverClazz,
            ledColor
    )

    /**
     * Until this runs, this class has not passed the default strategy to
     * internalNotificationsUseCases.
     */
    override fun initChannels() {
        internalNotificationsUseCases.addStrategy(systemStrategy, localisationProvider)
    }

    override fun setEnableOnlyAppNotification(enable: Boolean) {
        internalNotificationsUseCases.setEnableOnlyAppNotification(enable)
    }

    override fun addNotificationInterface(notificationInterface: NotificationInterface) {
        // The index given is the size of the strategy map, read just before the new strategy is
        // added.
        val strategy = notificationInterface.toStrategy(internalNotificationsUseCases.strategies.size, localisationProvider)
        internalNotificationsUseCases.addStrategy(strategy, localisationProvider)
    }

    override fun deleteNotification(type: String, uniqueId: Long) {
        internalNotificationsUseCases.deleteNotification(type, uniqueId)
    }

    override fun deleteAllForType(type: String) {
        internalNotificationsUseCases.deleteAllForType(type)
    }

    override fun cancelAllNotifications() {
        internalNotificationsUseCases.cancelAllNotifications()
    }

    override fun cancelPushNotifications() {
        internalNotificationsUseCases.cancelPushNotifications()
    }

    override fun update(type: String) {
        internalNotificationsUseCases.update(type)
    }

    override fun addNotification(type: String,
                                 texts: List<NotificationDataString>,
                                 title: String,
                                 user: NotificationUser?,
                                 uniqueId: Long,
                                 notificationImageFlows: NotificationImageFlows,
                                 bundle: Bundle,
                                 count: Int
    ) {
        // An empty type falls back to the default, so addNotification("", ...) gets the system
        // strategy's type, while a non-empty type such as "x" is kept as is.
        val notificationData = NotificationData(
                type = type.ifEmpty { defaultStrategyType },
                user = user,
                uniqueId = uniqueId,
                title = title,
                texts = texts,
                extras = bundle,
                count = count
        )
        // The data and its image sources travel together, so the one private addNotification
        // serves both this path and setPushData.
        val notificationDataWithImageFlows = NotificationDataWithImageFlows(
                notificationData = notificationData,
                notificationImageFlows = notificationImageFlows
        )
        addNotification(notificationDataWithImageFlows)
    }

    private fun addNotification(notificationDataWithImage: NotificationDataWithImageFlows) {
        // Both local and push notifications pass here, so setEnableNotifications(false) silences
        // both. The flag is not persisted and starts true on every new instance.
        if (!enable) return
        internalNotificationsUseCases.addNotification(notificationDataWithImage)
    }

    override fun getUserPush(data: Map<String, String>): NotificationUser? {
        return PushParser.getUser(data)
    }

    override fun cancelNotification(notificationId: Int) {
        internalNotificationsUseCases.cancelNotification(notificationId)
    }

    override fun setPushData(data: Map<String, String>, sentTime: Long, imageFlows: NotificationImageFlows) {
        // Null when no strategy lists the payload's type. Such pushes are dropped without an
        // error.
        val notificationData = PushParser.getNotificationData(data, internalNotificationsUseCases.strategies, sentTime) ?: return
        val notificationDataWithImage = NotificationDataWithImageFlows(
                notificationData = notificationData,
                notificationImageFlows = imageFlows
        )

        addNotification(notificationDataWithImage)
    }

    override fun setEnableNotifications(enable: Boolean) {
        this.enable = enable
    }

    override fun shortcutStateFlow(): Flowable<ShortcutState> {
        // The processor is handed out as the Flowable itself, so subscribers see whatever
        // internalNotificationsUseCases emits on it.
        return internalNotificationsUseCases.shortcutStateProcessor
    }

    override fun appNotificationFlow(): Flowable<Pair<Int, Notification>> {
        return internalNotificationsUseCases.appNotificationProcessor
    }

    override fun destroy() {
        internalNotificationsUseCases.destroy()
    }

    /**
     * Strategies with no preference keys are left out, so the list can be shorter than the
     * strategy map. Each entry pairs a strategy type with its system settings.
     */
    override fun getSettings(): List<Pair<String, NotificationSystemSettings>> {
        return internalNotificationsUseCases.strategies
                .values
                .filter { !it.systemSettings.preferenceKeys.isEmpty() }
                .map { it.type to it.systemSettings }
    }

    override fun isPushNotificationEnabled(type: String): Boolean {
        // An unknown type yields false rather than an error.
        val strategy = internalNotificationsUseCases.getStrategy(type) ?: return false
        return internalNotificationsUseCases.isNotificationEnabled(strategy)
    }

    /**
     * Read on every addNotification call. It starts true and changes only through
     * setEnableNotifications or direct assignment.
     */
    var enable = true
}
