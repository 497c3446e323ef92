/*
 * Defines the MVI actions for the drawer body: per-tag changes to visibility, size, highlight and
 * promo text, plus a notifications update.
 */
package drug.vokrug.activity.material.main.drawer.drawerbody.presentation

import drug.vokrug.clean.base.presentation.mvi.MviAction

sealed class DrawerBodyAction : MviAction {
    data class ChangeVisibility(val menuItem: DrawerTag, val visibility: Boolean) : DrawerBodyAction()
    data class BigMenuAction(val menuTag: DrawerTag, val isBig: Boolean) : DrawerBodyAction()
    data class HighlightMenuAction(val menuTag: DrawerTag, val highlight: Boolean) : DrawerBodyAction()
    data class SetPromoTextAction(val menuTag: DrawerTag, val promoText: String) : DrawerBodyAction()
    /**
     * A singleton object because it carries no data.
     */
    object UpdateNotifications : DrawerBodyAction()
}
