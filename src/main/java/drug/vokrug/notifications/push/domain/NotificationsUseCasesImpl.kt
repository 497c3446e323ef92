/*
 * Acts as the public notifications facade, handing almost every call to a lazily built
 * InternalNotificationsUseCases that holds the strategies keyed by type. Notifications come in two
 * ways: local calls to addNotification with a type and texts, or push data maps that PushParser
 * turns into NotificationData using those strategies. Both paths end in the private
 * addNotification, which forwards only while enable is true. Strategies registered through
 * addNotificationInterface feed the lookups for push type, enabled checks and system settings. The
 * notification permission request is made only on Android 13 and later.
 */
package drug.vokrug.notifications.push.domain

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import androidx.fragment.app.FragmentActivity
import drug.vokrug.IRichTextInteractor
import drug.vokrug.annotations.ApplicationScope
import drug.vokrug.notifications.INotificationStatsUseCase
import drug.vokrug.permissions.PermissionsManager
import io.reactivex.Flowable

@ApplicationScope
class NotificationsUseCasesImpl(
    context: Context,
    private val localisationProvider: ILocalisationProvider,
    crashConsumer: ICrashConsumer,
    actionsReceiverClazz: Class<*>,
    activityReceiverClazz: Class<*>,
    channelId: String,
    ledColor: Int,
    richTextInteractor: IRichTextInteractor,
    notificationStatsUseCase: INotificationStatsUseCase
) : INotificationsUseCases {

    /**
     * Preferences and the internal use cases are not created until a member first needs them; the
     * same instance then serves every later call.
     */
    private val internalNotificationsUseCases: InternalNotificationsUseCases by lazy {
        InternalNotificationsUseCases(
            PreferenceManager.getDefaultSharedPreferences(context),
            channelId,
            crashConsumer,
            localisationProvider,
            context,
            actionsReceiverClazz,
            activityReceiverClazz,
            ledColor,
            richTextInteractor,
            notificationStatsUseCase,
        )
    }
    /**
     * Checked before the strategies, so VOTE and PRESENT get a push type even when no strategy is
     * registered for them.
     */
    private val localPushTypesMap: Map<String, String> = mapOf(
        "VOTE" to "VOTE",
        "PRESENT" to "PRESENT",
    )
    /**
     * Default true; only the private addNotification reads it, so cancel and delete calls still go
     * through while it is false.
     */
    var enable: Boolean = true

    override fun addNotification(
        type: String,
        texts: List<NotificationDataString>,
        title: String,
        user: NotificationUser?,
        uniqueId: Long,
        notificationImageFlows: NotificationImageFlows,
        bundle: Bundle,
        count: Int
    ) {
        // These types show silently, as their pushes do (PushParser.getSilent); every other type gets false.
        val cancelable = type in arrayOf(
            "NEW_FAMILIAR",
            "USER_NEARBY",
            "NOTIFIER",
            "FRIENDSHIP_REQUEST",
            "GUEST",
            "NEWS_COMMENT",
            "NEWS_LIKE",
            "NEWS_IMAGE_LIKE",
        )
        // The silence flag above is already computed, but an empty type returns before any
        // strategy lookup or internal work.
        if (type.isEmpty()) return

        // "VOTE" resolves to "VOTE" from the map; any other type takes the first entry of its
        // strategy's pushTypes, and a missing strategy or an empty pushTypes list ends the call
        // with nothing shown.
        val pushType = localPushTypesMap[type]
            ?: internalNotificationsUseCases.strategies[type]?.pushTypes?.getOrNull(0) ?: return

        // Local notifications are always grouped by both type and sender id, and the caller's
        // count becomes the counter.
        addNotification(
            NotificationDataWithImageFlows(
                NotificationData(
                    type,
                    pushType,
                    uniqueId,
                    texts = texts,
                    user = user,
                    title = title,
                    counter = count,
                    silent = cancelable,
                    pushGroupTypes = listOf(PushGroupType.TYPE, PushGroupType.SENDER_ID),
                    bundle = bundle
                ),
                notificationImageFlows
            )
        )
    }

    override fun setPushData(
        data: Map<String, String>,
        sentTime: Long,
        imageFlows: NotificationImageFlows
    ) {
        // A null result from the parser means the data produced no notification, so nothing is
        // added.
        PushParser.getNotificationData(data, internalNotificationsUseCases.strategies, sentTime)
            ?.let { notificationData ->
                addNotification(NotificationDataWithImageFlows(notificationData, imageFlows))
            }
    }

    override fun getUserPush(data: Map<String, String>): NotificationUser = PushParser.getUser(data)

    override fun getPushRecipientId(data: Map<String, String>): Long = PushParser.getPushRecipientId(data)

    override fun addNotificationInterface(notificationInterface: NotificationInterface) {
        // The current size of the strategies map is handed to toStrategy at the moment of
        // registration.
        val strategy = notificationInterface.toStrategy(internalNotificationsUseCases.strategies.size, localisationProvider)
        internalNotificationsUseCases.addStrategy(strategy, localisationProvider)
    }

    override fun setEnableNotifications(enable: Boolean) {
        this.enable = enable
    }

    override fun setEnableOnlyAppNotification(enable: Boolean) {
        internalNotificationsUseCases.setEnableOnlyAppNotification(enable)
    }

    override fun cancelPushNotifications() {
        internalNotificationsUseCases.cancelPushNotifications()
    }

    override fun cancelNotification(notificationId: Int) {
        internalNotificationsUseCases.cancelNotification(notificationId)
    }

    override fun cancelAllNotifications() {
        internalNotificationsUseCases.cancelAllNotifications()
    }

    override fun deleteNotification(type: String, uniqueId: Long) {
        internalNotificationsUseCases.deleteNotification(type, uniqueId)
    }

    override fun deleteAllForType(type: String) {
        internalNotificationsUseCases.deleteAllForType(type)
    }

    /**
     * A type with no registered strategy counts as disabled.
     */
    override fun isPushNotificationEnabled(type: String): Boolean = internalNotificationsUseCases.getStrategy(type)?.let {
        internalNotificationsUseCases.isNotificationEnabled(it)
    }?: false

    override fun shortcutStateFlow(): Flowable<ShortcutState> = internalNotificationsUseCases.shortcutStateProcessor
    override fun appNotificationFlow(): Flowable<Pair<Int, android.app.Notification>> = internalNotificationsUseCases.appNotificationProcessor
    /**
     * Rebuilt on each read; only strategies with at least one preference key are listed, each
     * paired with its type.
     */
    override val settings: List<Pair<String, NotificationSystemSettings>>
    get() = internalNotificationsUseCases.strategies.values.filter { it.systemSettings.preferenceKeys.isNotEmpty() }.map { strategy -> strategy.type to strategy.systemSettings }

    override fun destroy() {
        internalNotificationsUseCases.destroy()
    }

    override fun requestNotificationsPermission(activity: FragmentActivity) {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices
        // return without asking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
        // Built for the activity passed on each call, so no earlier activity is kept.
        val manager = PermissionsManager.build(activity, Manifest.permission.POST_NOTIFICATIONS)
            .setRequestCode(NOTIFICATION_PERMISSION_REQUEST_CODE)
        // Once the permission is granted, the user is not asked again.
        if (manager.accessGranted()) return
        manager.checkAndRequest()
    }

    /**
     * Both public entry points pass through here, so the enable flag gates local and push
     * notifications alike.
     */
    private fun addNotification(notificationData: NotificationDataWithImageFlows) {
        if (enable) {
            internalNotificationsUseCases.addNotification(notificationData)
        }
    }

    companion object {
        const val ACTIONS_RECEIVER = "ACTIONS_RECEIVER"
        const val ACTIVITY_RECEIVER = "ACTIVITY_RECEIVER"

        private const val NOTIFICATION_PERMISSION_REQUEST_CODE = 25
    }
}
