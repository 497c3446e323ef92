package drug.vokrug.activity.material.main.drawer.drawerbody.presentation

/**
 * A separator line in the drawer menu. It carries a tag like the menu items, so a visibility
 * change for that tag shows or hides it too.
 */
data class Divider(
    val menuTag: DrawerTag = DrawerTag.DIVIDER,
    val visible: Boolean = true
) : DrawerItem()
