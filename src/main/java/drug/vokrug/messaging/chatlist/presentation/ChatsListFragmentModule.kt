/*
 * Registers ChatsListFragment for Dagger injection with the activity-scoped view model provider,
 * and binds IChatsListNavigator to ChatsListNavigatorImpl.
 */
package drug.vokrug.messaging.chatlist.presentation

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ChatsListFragmentModule {
    @ContributesAndroidInjector(modules = [ChatListBSViewModelModule::class])
    abstract fun contributeChatsListFragment(): ChatsListFragment

    @Binds
    internal abstract fun navigator(navigator: ChatsListNavigatorImpl): IChatsListNavigator
}
