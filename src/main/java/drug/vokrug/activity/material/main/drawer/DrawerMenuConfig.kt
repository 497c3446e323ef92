package drug.vokrug.activity.material.main.drawer

import drug.vokrug.config.IJsonConfig

/**
 * The drawer menu from the server config (Config.DRAWER_MENU_V550): the items it lists are shown,
 * every other menu item is hidden.
 */
data class DrawerMenuConfig(
    val items: List<DrawerMenuItemConfig> = emptyList()
) : IJsonConfig {

    /**
     * An empty item list fails validation.
     */
    override fun validate(): Boolean = items.isNotEmpty()
}
