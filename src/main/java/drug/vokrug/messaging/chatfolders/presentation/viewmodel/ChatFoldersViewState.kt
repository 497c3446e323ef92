/*
 * Describes one folder tab's display: its index, title, colour and counter resources, open flag
 * and unread count; only unreadCount has no default.
 */
package drug.vokrug.messaging.chatfolders.presentation.viewmodel

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

data class ChatFoldersViewState(
        val folderIndex: Int = 0,
        val title: String = "ERROR",
        val titleTextColorAttr: Int = -1,
        @ColorRes val counterTextColor: Int = -1,
        @DrawableRes val bgCounterImageRes: Int = -1,
        val isOpened: Boolean = true,
        val unreadCount: Int
)
