/*
 * A bottom sheet that lists the actions available on a content post. The item set is fixed at
 * construction, based on whether the post belongs to the current user and whether its
 * notifications are on. Each item pairs a ContentPostModalActions value with localized text, and
 * the base sheet reports the chosen value back through a callback.
 */
package com.lannetia.contentpost.presentation

import android.content.Context
import drug.vokrug.L10n
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.BSActionItem
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.CallbackBasedActionListBottomSheet
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.TextBSActionItem

class ContentPostActionsBS(
    context: Context,
    private val isCurrentUserPost: Boolean,
    private val notificationsEnabled: Boolean
) : CallbackBasedActionListBottomSheet<ContentPostModalActions>(context) {

    /**
     * No caption is shown above the items.
     */
    override fun getCaption(): Nothing? = null

    override fun getItems(): List<BSActionItem<ContentPostModalActions>> = if (isCurrentUserPost) {
        listOf(
            getItem("content_post_privacy_settings", ContentPostModalActions.SHOW_POST_COMMENT_SETTINGS),
            getItem("content_post_delete_post", ContentPostModalActions.DELETE_POST)
        )
    } else {
        // Only one notification toggle appears, and it flips the current state: when notifications
        // are enabled, the sheet shows the item that turns them off.
        val toggleNotificationsAction = if (notificationsEnabled) {
            "content_post_toggle_notifications_off" to ContentPostModalActions.DISABLE_POST_NOTIFICATIONS
        } else {
            "content_post_toggle_notifications_on" to ContentPostModalActions.ENABLE_POST_NOTIFICATIONS
        }
        listOf(
            getItem(toggleNotificationsAction.first, toggleNotificationsAction.second),
            getItem("content_post_hide_all_user_posts", ContentPostModalActions.HIDE_ALL_POSTS),
            getItem("content_post_hide_user_post", ContentPostModalActions.HIDE_POST)
        )
    }

    fun getItem(key: String, action: ContentPostModalActions): TextBSActionItem<ContentPostModalActions> =
        TextBSActionItem<ContentPostModalActions>(action, L10n.localize(key))
}
