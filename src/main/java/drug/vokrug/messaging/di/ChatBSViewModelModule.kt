/*
 * Provides the ModalActionsViewModel scoped to the ChatFragment's activity, so everything using
 * that activity's ViewModelProvider shares one instance.
 */
package drug.vokrug.messaging.di

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.messaging.chat.presentation.ChatFragment
import drug.vokrug.uikit.modalactions.ModalActionsViewModel

@Module
class ChatBSViewModelModule {
    @Provides
    fun bsViewModelChat(chatFragment: ChatFragment): ModalActionsViewModel =
            ViewModelProvider(chatFragment.requireActivity()).get(ModalActionsViewModel::class.java)
}
