/*
 * Lets Dagger generate an Android injector so ChatListFragment can receive its dependencies.
 */
package drug.vokrug.messaging.chatlist.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ChatListFragmentModule {

    @ContributesAndroidInjector
    abstract fun contributeChatsListFragment(): ChatListFragment
}
