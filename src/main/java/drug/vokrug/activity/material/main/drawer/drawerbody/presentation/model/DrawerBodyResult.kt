/*
 * Models the outcome of each drawer menu operation as a closed set of types: five nested sealed
 * groups, each with a Success carrying the new state and a Failure carrying only an error text.
 * Because every level is sealed, a when over a result can cover all ten cases without an else
 * branch.
 */
package drug.vokrug.activity.material.main.drawer.drawerbody.presentation.model

import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerTag

sealed class DrawerBodyResult {

    sealed class ChangeVisibilityResult : DrawerBodyResult() {

        /**
         * Pairs the affected menu tag with its new flag; as a data class, two results with equal
         * fields compare equal.
         */
        data class Success(
            val menuItem: DrawerTag,
            val visible: Boolean
        ) : ChangeVisibilityResult()

        data class Failure(
            val error: String
        ) : ChangeVisibilityResult()
    }

    sealed class HighlightMenuResult : DrawerBodyResult() {

        data class Success(
            val menuTag: DrawerTag,
            val highlight: Boolean
        ) : HighlightMenuResult()

        data class Failure(
            val error: String
        ) : HighlightMenuResult()
    }

    sealed class SetPromotextResult : DrawerBodyResult() {

        data class Success(
            val menuTag: DrawerTag,
            val promoText: String
        ) : SetPromotextResult()

        data class Failure(
            val error: String
        ) : SetPromotextResult()
    }

    sealed class BigMenuResult : DrawerBodyResult() {

        data class Success(
            val menuTag: DrawerTag,
            val isBig: Boolean
        ) : BigMenuResult()

        data class Failure(
            val error: String
        ) : BigMenuResult()
    }

    sealed class UpdateNotificationsResult : DrawerBodyResult() {

        /**
         * Unlike the other Success types, it names no menu tag and holds only the two counts.
         */
        data class Success(
            val friendsNotifications: Int,
            val guestsNotifications: Int
        ) : UpdateNotificationsResult()

        data class Failure(
            val error: String
        ) : UpdateNotificationsResult()
    }
}
