/*
 * Holds the drawer header's VIP look: a drawable resource for the background, the end-date text
 * and whether the VIP icon shows.
 */
package drug.vokrug.activity.material.main.drawer.drawerheader.presentation

import androidx.annotation.DrawableRes

data class DrawerHeaderVipViewState(
    @DrawableRes val vipBackground: Int,
    val vipEndText: String,
    val vipIconVisibility: Boolean
)
