/*
 * Supplies the settings view model through ViewModelProvider and the Dagger factory, keyed on the
 * fragment, so repeated lookups within that fragment's store return one instance, typed as its
 * interface.
 */
package drug.vokrug.messaging.chatfolders.presentation.viewmodel

import androidx.lifecycle.ViewModelProvider
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.messaging.chatfolders.presentation.ChatFoldersSettingsFragment

class ChatFoldersSettingsViewModelModule {

    fun provideViewModel(fragment: ChatFoldersSettingsFragment, factory: DaggerViewModelFactory<ChatFoldersSettingsViewModelImpl>): IChatFoldersSettingsViewModel = ViewModelProvider(fragment, factory).get(ChatFoldersSettingsViewModelImpl::class.java)

}
