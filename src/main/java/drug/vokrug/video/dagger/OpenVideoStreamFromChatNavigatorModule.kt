/*
 * Binds OpenVideoStreamFromChatNavigatorImpl as the object injected wherever the messaging chat
 * code asks for IOpenStreamFromChatNavigator.
 */
package drug.vokrug.video.dagger

import dagger.Binds
import dagger.Module
import drug.vokrug.messaging.chat.navigator.IOpenStreamFromChatNavigator
import drug.vokrug.video.presentation.navigation.OpenVideoStreamFromChatNavigatorImpl

@Module
abstract class OpenVideoStreamFromChatNavigatorModule {
    @Binds
    abstract fun provideOpenVideoStreamFromChatNavigator(
        navigator: OpenVideoStreamFromChatNavigatorImpl
    ): IOpenStreamFromChatNavigator
}
