/*
 * Dagger module that makes ChatFragment injectable, with ChatPresenterModule's bindings.
 */
package drug.vokrug.messaging.chat.presentation

import dagger.android.ContributesAndroidInjector

@dagger.Module
abstract class ChatFragmentModule {
    @ContributesAndroidInjector(
            modules = [(ChatPresenterModule::class)]
    )
    abstract fun contributeChatFragment(): ChatFragment
}
