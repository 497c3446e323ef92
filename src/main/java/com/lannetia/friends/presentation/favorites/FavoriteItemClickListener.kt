package com.lannetia.friends.presentation.favorites

import android.view.Menu
import android.view.View
import androidx.appcompat.widget.PopupMenu
import drug.vokrug.L10n

/**
 * Click on a favourites row. Target 0 is the whole row: it opens the user's profile. Target 1 is
 * the menu button: it offers message, present, complaint and removal from favourites; removal
 * needs favourites to be available, otherwise the VIP offer is shown.
 */
class FavoriteItemClickListener(
    private val item: FavoritesItemViewState,
    private val holder: FavoriteItemViewHolder,
    private val target: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val context = view.context
        val userId = item.user.userId
        // Target 0 is the row itself: the profile opens and no menu is built.
        if (target == 0) {
            item.onRootClick(context, userId)
            return
        }
        // The menu is anchored to the clicked view, which for target 1 is the menu button.
        val popup = PopupMenu(context, view)
        popup.menu.add(Menu.NONE, MENU_MESSAGE, Menu.NONE, L10n.localize("send_message"))
        popup.menu.add(Menu.NONE, MENU_PRESENT, Menu.NONE, L10n.localize("send_present"))
        popup.menu.add(Menu.NONE, MENU_COMPLAINT, Menu.NONE, L10n.localize("complaint"))
        popup.menu.add(Menu.NONE, MENU_REMOVE, Menu.NONE, L10n.localize("remove_from_favorites"))
        popup.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                MENU_MESSAGE -> item.sendMessage(context, userId)
                MENU_PRESENT -> item.sendPresent(context, userId)
                MENU_COMPLAINT -> item.sendComplaint(context, userId)
                // Whether favourites are available is checked when the item is clicked, so the
                // removal item is always shown.
                MENU_REMOVE -> if (item.isFavoritesAvailable()) {
                    holder.removeFromFavorites(item.user)
                } else {
                    item.showVip(context)
                }
            }
            // Every click is reported as handled, whatever the item id.
            true
        }
        popup.show()
    }

    /**
     * These ids only need to differ from each other within this one menu.
     */
    private companion object {
        const val MENU_MESSAGE = 1
        const val MENU_PRESENT = 2
        const val MENU_COMPLAINT = 3
        const val MENU_REMOVE = 4
    }
}
