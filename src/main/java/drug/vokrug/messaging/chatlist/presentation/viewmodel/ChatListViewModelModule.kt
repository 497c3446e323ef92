/*
 * Supplies the chat list screen's dependencies from its fragment: the folder id from the
 * arguments, a list view model scoped to the fragment, and a command navigator scoped to the
 * activity. Both navigator providers resolve the same CommandNavigatorViewModel from the
 * activity's store.
 */
package drug.vokrug.messaging.chatlist.presentation.viewmodel

import androidx.lifecycle.ViewModelProvider
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.messaging.chatlist.presentation.ChatListFragment
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.INavigationCommandProvider

class ChatListViewModelModule {

    /**
     * A missing arguments bundle or a missing key both yield folder id 0.
     */
    fun provideChatFolder(fragment: ChatListFragment): Long =
            fragment.arguments?.getLong("drug.vokrug.messaging.chatlist.BUNDLE_CHAT_FOLDER") ?: 0L

    /**
     * Scoping to the fragment keeps the view model across configuration changes, and its onCleared
     * runs when the fragment is finally destroyed.
     */
    fun provideViewModel(fragment: ChatListFragment, factory: DaggerViewModelFactory<ChatListViewModelImpl>): IChatListViewModel
            = ViewModelProvider(fragment, factory)[ChatListViewModelImpl::class.java]

    fun provideCommandNavigator(fragment: ChatListFragment, factory: DaggerViewModelFactory<CommandNavigatorViewModel>): ICommandNavigator {
        // Because this uses the activity's store, the navigator handed to the view model is the
        // same instance that provideNavigationCommandProvider returns.
        return ViewModelProvider(fragment.requireActivity(), factory)[CommandNavigatorViewModel::class.java]
    }

    fun provideNavigationCommandProvider(fragment: ChatListFragment, factory: DaggerViewModelFactory<CommandNavigatorViewModel>): INavigationCommandProvider {
        return ViewModelProvider(fragment.requireActivity(), factory)[CommandNavigatorViewModel::class.java]
    }
}
