/*
 * Contract the chat list presenter drives: it pushes new list items and toggles the empty-state
 * view and the loading indicator.
 */
package drug.vokrug.messaging.chatlist.presentation

import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListItemBase

interface ChatsListCleanView: CleanView {

    fun updateData(newList: List<ChatListItemBase>)

    fun setVisibleEmptyStateView(visible: Boolean)

    fun setVisibleLoader(visible: Boolean)
}
