/*
 * Supplies the chat list with a ModalActionsViewModel taken from the hosting activity's
 * ViewModelStore, so every fragment of that activity shares one instance.
 */
package drug.vokrug.messaging.chatlist.presentation

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import dagger.Module
import dagger.Provides
import drug.vokrug.uikit.modalactions.ModalActionsViewModel

@Module
class ChatListBSViewModelModule {

    @Provides
    fun bsViewModelChat(chatFragment: ChatsListFragment): ModalActionsViewModel {
        return ViewModelProvider(chatFragment.requireActivity() as ViewModelStoreOwner).get(ModalActionsViewModel::class.java)
    }
}
