/*
 * Maps a NotificationType to UI resources: a drawable id for the type icon and a label string for
 * its description. Both use when with an else branch, so any type not listed falls back to a
 * default.
 */
package drug.vokrug.notification.presentation.view

import drug.vokrug.content.NotificationType
import drug.vokrug.notification.R

object NotificationUtils {

    fun getIconResId(type: NotificationType): Int {
        // SHOP and GAME have their own icons; all other types, COMMON included, share the
        // important-notification drawable.
        return when(type) {
            NotificationType.SHOP -> R.drawable.ic_shop
            NotificationType.GAME -> R.drawable.ic_games_notification
            else -> R.drawable.ic_important_notification
        }
    }

    fun getDescriptionText(type : NotificationType) : String {
        // Returns a fixed literal for each listed type; any type not listed here yields an empty
        // string.
        return when(type) {
            NotificationType.COMMON -> "!Common"
            NotificationType.SHOP -> "!Shop"
            NotificationType.GAME -> "!Game"
            NotificationType.GUEST -> "!Guest"
            NotificationType.WALL_ANSWER -> "!Answer"
            NotificationType.POST_LIKE -> "!Post Like"
            NotificationType.POST_DELETED -> "!Post Deleted"
            NotificationType.COMMENT_LIKE -> "!Comment like"
            NotificationType.YOUR_FRIEND_REGISTERED -> "!Your friend registered"
            NotificationType.CONTRIBUTOR_NEW_POST -> "!New post"
            NotificationType.CONTRIBUTOR_GOT_PRESENT -> "!Got present"
            NotificationType.CONTRIBUTOR_CHANGE_AVATAR -> "!Change Avatar"
            NotificationType.CONTRIBUTOR_ONLINE -> "!Online"
            NotificationType.YOU_GOT_FOLLOWER -> "!Got follower"
            else -> ""
        }
    }

}
