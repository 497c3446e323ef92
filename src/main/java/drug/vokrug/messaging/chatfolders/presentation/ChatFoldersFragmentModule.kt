/*
 * Dagger module that makes dagger-android generate an injector, so ChatFoldersFragment can be
 * injected.
 */
package drug.vokrug.messaging.chatfolders.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ChatFoldersFragmentModule {
    @ContributesAndroidInjector
    abstract fun contributeChatsFoldersFragment(): ChatFoldersFragment
}
