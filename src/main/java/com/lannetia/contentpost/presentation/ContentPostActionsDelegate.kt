/*
 * Popup-menu counterpart of the post actions sheet. It builds localized menu items for either the
 * owner's post or another user's post and shows them anchored to a view. The picked
 * ContentPostModalActions value goes to the caller's callback.
 */
package com.lannetia.contentpost.presentation

import android.content.Context
import android.view.View
import drug.vokrug.L10n
import drug.vokrug.uikit.widget.menu.MenuItem
import drug.vokrug.uikit.widget.menu.buildPopupMenu

/**
 * Owner posts get privacy settings and delete; other posts get a notification toggle and
 * hide-post.
 */
private fun getMenuItems(
    isCurrentUserPost: Boolean,
    notificationsEnabled: Boolean,
    onActionSelected: (ContentPostModalActions) -> Unit
): List<MenuItem> {

    return if (isCurrentUserPost) {
        listOf(
            MenuItem(
                id = 0,
                title = L10n.localize("content_post_privacy_settings"),
                onClick = { onActionSelected(ContentPostModalActions.SHOW_POST_COMMENT_SETTINGS) }
            ),
            MenuItem(
                id = 1,
                title = L10n.localize("content_post_delete_post"),
                onClick = { onActionSelected(ContentPostModalActions.DELETE_POST) }
            )
        )
    } else {
        // The key and the action are paired, so the title and the click always match the current
        // notification state.
        val toggleNotificationsAction = if (notificationsEnabled) {
            "content_post_toggle_notifications_off" to ContentPostModalActions.DISABLE_POST_NOTIFICATIONS
        } else {
            "content_post_toggle_notifications_on" to ContentPostModalActions.ENABLE_POST_NOTIFICATIONS
        }


        // Menu ids stay distinct within one list: 0 and 2 here, 0 and 1 for owner posts.
        listOf(
            MenuItem(
                id = 0,
                title = L10n.localize(toggleNotificationsAction.first),
                onClick = { onActionSelected(toggleNotificationsAction.second) }
            ),
            MenuItem(
                id = 2,
                title = L10n.localize("content_post_hide_user_post"),
                onClick = { onActionSelected(ContentPostModalActions.HIDE_POST) }
            )
        )
    }
}




fun showContentPostContentPostModalActions(
    context: Context,
    anchor: View,
    isCurrentUserPost: Boolean,
    notificationsEnabled: Boolean,
    onActionSelected: (ContentPostModalActions) -> Unit
) {
    // The menu is built fresh on each call and shown at once.
    buildPopupMenu(
        context,
        anchor,
        getMenuItems(isCurrentUserPost, notificationsEnabled, onActionSelected),
        true
    ).show()
}
