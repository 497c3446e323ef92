/*
 * Holds the results the drawer body's MVI flow can report, with one sealed group per kind of menu
 * change. Each group splits into Success, which carries the new notification counts or the
 * affected DrawerTag and its new value, and Failure, which carries an error string.
 */
package drug.vokrug.activity.material.main.drawer.drawerbody.presentation

import drug.vokrug.clean.base.presentation.mvi.MviResult

/**
 * Because every level is sealed, a `when` over these results can be checked exhaustively by the
 * compiler.
 */
internal sealed class DrawerBodyResult: MviResult {
    sealed class UpdateNotificationsResult : DrawerBodyResult() {
        data class Success(val friendsNotifications: Int, val guestsNotifications: Int) : UpdateNotificationsResult()
        data class Failure(val error: String) : UpdateNotificationsResult()
    }

    sealed class SetPromotextResult : DrawerBodyResult() {
        data class Success(val menuTag: DrawerTag, val promoText: String) : SetPromotextResult()
        data class Failure(val error: String) : SetPromotextResult()
    }

    sealed class HighlightMenuResult : DrawerBodyResult() {
        data class Success(val menuTag: DrawerTag, val highlight: Boolean) : HighlightMenuResult()
        data class Failure(val error: String) : HighlightMenuResult()
    }

    sealed class BigMenuResult : DrawerBodyResult() {
        data class Success(val menuTag: DrawerTag, val isBig: Boolean) : BigMenuResult()
        data class Failure(val error: String) : BigMenuResult()
    }

    sealed class ChangeVisibilityResult : DrawerBodyResult() {
        /**
         * This field is named menuItem, while the other groups use menuTag.
         */
        data class Success(val menuItem: DrawerTag, val visible: Boolean) : ChangeVisibilityResult()
        data class Failure(val error: String) : ChangeVisibilityResult()
    }
}
