/*
 * Sealed parent type of drawer entries, including Divider and DrawerMenuItemViewState.
 */
package drug.vokrug.activity.material.main.drawer.drawerbody.presentation

sealed class DrawerItem
