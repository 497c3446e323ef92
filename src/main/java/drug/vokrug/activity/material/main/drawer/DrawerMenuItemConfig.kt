package drug.vokrug.activity.material.main.drawer

import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerTag

/**
 * One drawer menu entry of DrawerMenuConfig: which item, the L10n key of its promo text (empty for
 * none) and whether it is highlighted.
 */
data class DrawerMenuItemConfig(
    val name: DrawerTag = DrawerTag.DIVIDER,
    val promoText: String = "",
    val highlight: Boolean = false
)
