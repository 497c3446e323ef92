/*
 * Holds one notification kind's configuration as mutable fields and function-valued hooks. Most
 * defaults pass their input through unchanged or give an empty, false or zero value, so callers
 * assign only what differs.
 */
package drug.vokrug.notifications.domain

import android.net.Uri
import android.text.SpannableString

class NotificationStrategy {
    var type: String = ""
    var isAppNotification: Boolean = false
    var index: Int = 1
    /**
     * Takes the pending items and a map of strategies keyed by string; the default returns the
     * list as given, so nothing is merged.
     */
    var join: (List<NotificationDataWithImages>, Map<String, NotificationStrategy>) -> List<NotificationDataWithImages> = { list, _ -> list }
    var smallIcon: Int = 0
    /**
     * The default ignores the Long and returns the Int as the id, so (5, 42L) gives 5.
     */
    var notificationIdFunction: (Int, Long) -> Int = { type, _ -> type }
    var priority: Int = 0
    var title: (NotificationData) -> String = { "" }
    var text: (NotificationData, Boolean) -> SpannableString = { _, _ -> SpannableString("") }
    var textsForExpandedState: (NotificationData, Boolean) -> List<SpannableString> = { _, _ -> listOf() }
    var summaryText: (NotificationData) -> String = { "" }
    var summaryForAppNotification: (NotificationData) -> String = { "" }
    var tickerText: (NotificationData, Boolean) -> SpannableString = { _, _ -> SpannableString("") }
    var autoCancel: Boolean = false
    var headsUp: (NotificationUser) -> Boolean = { false }
    var soundUri: Uri? = null
    var led: Boolean = false
    var needSaveInStorage: Boolean = true
    var needValidate: Boolean = true
    var invisibleNotification: Boolean = false
    var validationHook: () -> Boolean = { true }
    var maxSingleNotificationsCount = 1
    var systemSettings: NotificationSystemSettings = NotificationSystemSettings("")
    var pushTypes: List<String> = emptyList()
    /**
     * The default ignores the push data map and returns the supplied Long unchanged.
     */
    var uniqueIdFromPush: (Map<String, String>, Long) -> Long = { _, id -> id }
    /**
     * The default returns its third argument, so push text is passed through as is.
     */
    var pushText: (String, NotificationUser, String) -> String = { _, _, text -> text }
    var actions: List<NotificationAction> = emptyList()
}
