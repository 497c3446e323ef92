/*
 * Pager adapter that creates one ChatListFragment per folder, passing the folder id, in the order
 * of the given list. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed.
 */
package drug.vokrug.messaging.chatfolders.presentation

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import drug.vokrug.messaging.chatfolders.domain.ChatFolder
import drug.vokrug.messaging.chatlist.presentation.ChatListFragment

/**
 * Position is used directly as an index into chatsFolders, so it must stay below getCount.
 */
class ChatsFoldersFragmentsAdapter(fragmentManager: FragmentManager, private val chatsFolders: List<ChatFolder>) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): ChatListFragment =
        ChatListFragment.create(chatsFolders[position].id)

    override fun getCount(): Int = chatsFolders.size
}
