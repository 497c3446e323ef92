/*
 * The set of changes to drawer menu entries, four aimed at one entry by tag.
 */
package drug.vokrug.activity.material.main.drawer.drawerbody.presentation.model

import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerTag

sealed class DrawerBodyAction {

    data class ChangeVisibility(val menuItem: DrawerTag, val visibility: Boolean) : DrawerBodyAction()

    data class BigMenuAction(val menuTag: DrawerTag, val isBig: Boolean) : DrawerBodyAction()

    data class HighlightMenuAction(val menuTag: DrawerTag, val highlight: Boolean) : DrawerBodyAction()

    data class SetPromoTextAction(val menuTag: DrawerTag, val promoText: String) : DrawerBodyAction()

    /**
     * A singleton because it carries no data, so match it with `is` or identity.
     */
    object UpdateNotifications : DrawerBodyAction()
}
