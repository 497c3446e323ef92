/*
 * Sealed intents describing changes to drawer menu items; each data intent pairs a DrawerTag with
 * its new size, visibility, promo text or highlight state.
 */
package drug.vokrug.activity.material.main.drawer.drawerbody.presentation.model

import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerTag

sealed class DrawerBodyIntent {
    data class BigMenuIntent(val menuTag: DrawerTag, val isBig: Boolean) : DrawerBodyIntent()
    data class ChangeVisibilityIntent(val menuItem: DrawerTag, val visibility: Boolean) : DrawerBodyIntent()
    data class SetPromoTextIntent(val menuTag: DrawerTag, val promoText: String) : DrawerBodyIntent()
    data class HighlightMenuIntent(val menuTag: DrawerTag, val highlight: Boolean) : DrawerBodyIntent()
    /**
     * Carries no data, so one shared instance serves every notification update request.
     */
    object UpdateNotificationsIntent : DrawerBodyIntent()
}
