package drug.vokrug.messaging.chatfolders.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ChatFoldersSettingsFragmentModule {
    /**
     * Dagger generates an injector so ChatFoldersSettingsFragment gets its dependencies.
     */
    @ContributesAndroidInjector
    abstract fun contributeChatsFoldersSettingsFragment(): ChatFoldersSettingsFragment
}
