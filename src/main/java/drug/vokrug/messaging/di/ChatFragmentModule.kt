/*
 * Generates a Dagger Android subcomponent so ChatFragment can be member-injected through the
 * Android injector.
 */
package drug.vokrug.messaging.di

import dagger.Module
import dagger.android.ContributesAndroidInjector
import drug.vokrug.messaging.chat.presentation.ChatFragment

@Module
abstract class ChatFragmentModule {

    @ContributesAndroidInjector
    abstract fun contributeChatFragment(): ChatFragment
}
