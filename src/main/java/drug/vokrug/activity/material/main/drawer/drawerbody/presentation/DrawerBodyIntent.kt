/*
 * Lists the intents the drawer body accepts: one without data, and four that pair a DrawerTag
 * naming a menu item with a single value for it.
 */
package drug.vokrug.activity.material.main.drawer.drawerbody.presentation

import androidx.compose.runtime.internal.StabilityInferred
import drug.vokrug.clean.base.presentation.mvi.MviIntent

/**
 * Sealed, so a when over these intents can be exhaustive without an else branch.
 */
sealed class DrawerBodyIntent : MviIntent {

    /**
     * Carries no data, so one shared instance serves every use.
     */
    @StabilityInferred(parameters = 0)
    object UpdateNotificationsIntent : DrawerBodyIntent()

    @StabilityInferred(parameters = 0)
    data class ChangeVisibilityIntent(val menuItem: DrawerTag, val visibility: Boolean) : DrawerBodyIntent()

    @StabilityInferred(parameters = 0)
    data class HighlightMenuIntent(val menuTag: DrawerTag, val highlight: Boolean) : DrawerBodyIntent()

    @StabilityInferred(parameters = 0)
    data class BigMenuIntent(val menuTag: DrawerTag, val isBig: Boolean) : DrawerBodyIntent()

    @StabilityInferred(parameters = 0)
    data class SetPromoTextIntent(val menuTag: DrawerTag, val promoText: String) : DrawerBodyIntent()
}
