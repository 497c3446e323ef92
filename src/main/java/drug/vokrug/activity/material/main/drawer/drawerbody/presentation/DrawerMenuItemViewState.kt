/*
 * Display state for one drawer menu entry, usable as a DrawerItem.
 */
package drug.vokrug.activity.material.main.drawer.drawerbody.presentation

import androidx.annotation.AttrRes
import drug.vokrug.R

/**
 * Only tag, icon and title are required, and menuColor holds a theme attribute id rather than a
 * color value.
 */
class DrawerMenuItemViewState(
        val menuTag: DrawerTag,
        val menuIcon: Int,
        val menuTitle: String,
        val notificationCount: Int = 0,
        val promoText: String = "",
        val visibility: Boolean = true,
        val isBigMenu: Boolean = false,
        val highlight: Boolean = false,
        val isSystemMenu: Boolean = false,
        @AttrRes
        val menuColor: Int = R.attr.themeElevation16dp
) : DrawerItem()
