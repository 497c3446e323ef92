/*
 * Supplies the chat list's modal actions view model from the hosting activity's store, so every
 * caller in that activity shares one instance.
 */
package drug.vokrug.messaging.chatlist.presentation.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import drug.vokrug.messaging.chatlist.presentation.ChatListFragment
import drug.vokrug.uikit.modalactions.ModalActionsViewModel

class ChatListBSViewModelModule {

    fun bsViewModelChat(chatFragment: ChatListFragment): ModalActionsViewModel {
        // requireActivity throws if the fragment is not attached, so call this only while
        // attached.
        return ViewModelProvider(chatFragment.requireActivity())[ModalActionsViewModel::class.java]
    }
}
