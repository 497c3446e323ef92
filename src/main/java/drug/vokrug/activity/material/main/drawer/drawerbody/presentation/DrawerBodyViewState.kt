/*
 * Defines the drawer's view state, a list of drawer entries, and builds the idle menu it starts
 * from. idle makes one entry per DrawerTag constant in enum order: a Divider for DIVIDER and a
 * menu item for every other tag. The menu items get their icon and title from the lookups below.
 * The view model's reducer later finds these entries by tag and replaces them in place.
 */
package drug.vokrug.activity.material.main.drawer.drawerbody.presentation

import drug.vokrug.L10n
import drug.vokrug.R

import java.util.ArrayList

/**
 * The list is a mutable ArrayList that the view model's reducer edits in place instead of
 * replacing.
 */
data class DrawerBodyViewState(
    val menuItemsState: ArrayList<DrawerItem>
) {
    companion object {
        /**
         * A new list is built on each call, so two idle states never share a list.
         */
        fun idle(): DrawerBodyViewState = DrawerBodyViewState(initializeMenuItems())

        /**
         * This returns a theme attribute id rather than a drawable id, so it has to be resolved
         * against the current theme. Tags with no entry, DIVIDER among them, get 0.
         */
        private fun getIcon(tag: DrawerTag): Int = when (tag) {
            DrawerTag.FRIENDS -> R.attr.ic_drawer_friends
            DrawerTag.FANS -> R.attr.ic_drawer_fans
            DrawerTag.GUESTS -> R.attr.ic_drawer_guests
            DrawerTag.GEO_SEARCH -> R.attr.ic_drawer_geosearch
            DrawerTag.INVITE_FRIENDS -> R.attr.ic_drawer_invite_friends
            DrawerTag.GAMES -> R.attr.ic_drawer_games
            DrawerTag.MODERATION -> R.attr.ic_drawer_moderation
            DrawerTag.SETTINGS -> R.attr.ic_drawer_settings
            DrawerTag.DEBUG_MONITOR -> R.attr.ic_drawer_debug
            DrawerTag.SUPPORT -> R.attr.ic_drawer_support
            DrawerTag.EXIT -> R.attr.ic_drawer_logout
            DrawerTag.RATING -> R.attr.ic_drawer_rating
            else -> 0
        }

        /**
         * Titles come from L10n keys, except DEBUG_MONITOR, whose label is a fixed string that is
         * not localized. Tags that are not listed get an empty title.
         */
        private fun getTitle(tag: DrawerTag): String = when (tag) {
            DrawerTag.FRIENDS -> L10n.localize("friends")
            DrawerTag.FANS -> L10n.localize("menu_fans")
            DrawerTag.GUESTS -> L10n.localize("profile_guests")
            DrawerTag.GEO_SEARCH -> L10n.localize("geo_search_peoples")
            DrawerTag.INVITE_FRIENDS -> L10n.localize("menu_invite")
            DrawerTag.GAMES -> L10n.localize("games")
            DrawerTag.MODERATION -> L10n.localize("moderation_title")
            DrawerTag.SETTINGS -> L10n.localize("preferences")
            DrawerTag.DEBUG_MONITOR -> /*NON-NLS*/ "debugMonitor"
            DrawerTag.SUPPORT -> L10n.localize("menu_support")
            DrawerTag.EXIT -> L10n.localize("menu_exit")
            DrawerTag.RATING -> L10n.localize("raiting")
            else -> ""
        }

        /**
         * Entries follow DrawerTag declaration order, so reordering the enum reorders the drawer.
         * RATING gets a localized promo text, GEO_SEARCH starts highlighted, and DEBUG_MONITOR,
         * SETTINGS, SUPPORT and EXIT are marked as system entries. All other fields keep their
         * constructor defaults.
         */
        private fun initializeMenuItems(): ArrayList<DrawerItem> {
            return ArrayList<DrawerItem>().apply {
                DrawerTag.values().forEach {
                    when (it) {
                        // The Divider is built from its defaults, with no tag passed here.
                        DrawerTag.DIVIDER -> add(Divider())
                        DrawerTag.RATING -> add(
                            DrawerMenuItemViewState(
                                menuTag = it,
                                menuIcon = getIcon(it),
                                menuTitle = getTitle(it),
                                promoText = L10n.localize("menu_rating_action")
                            )
                        )

                        DrawerTag.GEO_SEARCH -> add(
                            DrawerMenuItemViewState(
                                menuTag = it,
                                menuIcon = getIcon(it),
                                menuTitle = getTitle(it),
                                highlight = true
                            )
                        )

                        DrawerTag.DEBUG_MONITOR, DrawerTag.SETTINGS,
                        DrawerTag.SUPPORT, DrawerTag.EXIT -> add(
                            DrawerMenuItemViewState(
                                menuTag = it,
                                menuIcon = getIcon(it),
                                menuTitle = getTitle(it),
                                isSystemMenu = true,
                            )
                        )

                        else -> {
                            add(
                                DrawerMenuItemViewState(
                                    menuTag = it,
                                    menuIcon = getIcon(it),
                                    menuTitle = getTitle(it)
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
