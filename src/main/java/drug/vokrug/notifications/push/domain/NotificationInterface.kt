package drug.vokrug.notifications.push.domain

import android.net.Uri

/**
 * Defaults give no custom sound, no actions, no heads-up, passing validation and one single
 * notification. Equality compares the hook lambdas by reference, so separately written hooks make
 * instances unequal.
 */
data class NotificationInterface(
    val name: String,
    val groupNotificationTexts: NotificationTexts,
    val singleNotificationTexts: NotificationTexts,
    val icon: Int,
    val notificationSystemSettings: NotificationSystemSettings,
    val summaryTextL10n: String = "",
    val summaryTextForAppNotificationL10n: String = "",
    val showTicker: Boolean = true,
    val led: Boolean = true,
    val sound: Uri? = null,
    val pushInfo: PushInfo = PushInfo(),
    val actions: List<NotificationAction> = emptyList(),
    val headsUpHook: (NotificationUser?) -> Boolean = { false },
    val autoCancel: Boolean = true,
    val needSaveInStorage: Boolean = true,
    val needValidate: Boolean = true,
    val validationHook: () -> Boolean = { true },
    val invisible: Boolean = false,
    val maxSingleNotificationsCount: Int = 1,
    /**
     * Builder priority of this type's notifications (NotificationCompat.PRIORITY_*), handed to the
     * strategy.
     */
    val priority: Int = 0,
    /**
     * Marks the app's own system notices (deep link, quest completed); nothing reads it yet.
     */
    val systemNotification: Boolean = false
)
