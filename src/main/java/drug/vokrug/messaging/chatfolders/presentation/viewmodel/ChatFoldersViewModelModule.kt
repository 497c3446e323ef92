/*
 * Supplies the chat folders view model and the navigation objects for the folders fragment through
 * ViewModelProvider and Dagger factories.
 */
package drug.vokrug.messaging.chatfolders.presentation.viewmodel

import androidx.lifecycle.ViewModelProvider
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.messaging.chatfolders.presentation.ChatFoldersFragment
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.INavigationCommandProvider

class ChatFoldersViewModelModule {

    /**
     * Scoped to the activity rather than the fragment, so this navigator and the command provider
     * below resolve to one shared CommandNavigatorViewModel instance, also reachable from anything
     * else using that activity's store.
     */
    fun provideCommandNavigator(fragment: ChatFoldersFragment, factory: DaggerViewModelFactory<CommandNavigatorViewModel>): ICommandNavigator = ViewModelProvider(fragment.requireActivity(), factory).get(CommandNavigatorViewModel::class.java)

    fun provideNavigationCommandProvider(fragment: ChatFoldersFragment, factory: DaggerViewModelFactory<CommandNavigatorViewModel>): INavigationCommandProvider = ViewModelProvider(fragment.requireActivity(), factory).get(CommandNavigatorViewModel::class.java)

    fun provideViewModel(fragment: ChatFoldersFragment, factory: DaggerViewModelFactory<ChatFoldersViewModelImpl>): IChatFoldersViewModel = ViewModelProvider(fragment, factory).get(ChatFoldersViewModelImpl::class.java)

}
