/*
 * Names the drawer entries, and DrawerNavigator handles each one.
 */
package drug.vokrug.activity.material.main.drawer.drawerbody.presentation

enum class DrawerTag {
    FRIENDS, GUESTS, RATING, GAMES, FANS, MODERATION, INVITE_FRIENDS, GEO_SEARCH, DIVIDER, DEBUG_MONITOR, SETTINGS, SUPPORT, EXIT
}
