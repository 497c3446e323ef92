/*
 * Dagger module that supplies MessageToTopNavigator wherever IMessageToTopNavigator is injected,
 * without a provider body.
 */
package drug.vokrug.messaging.messagetotop.dagger

import dagger.Binds
import dagger.Module
import drug.vokrug.messaging.messagetotop.presentation.IMessageToTopNavigator
import drug.vokrug.messaging.messagetotop.presentation.MessageToTopNavigator

@Module
abstract class MessageToTopNavigatorModule {

    @Binds
    abstract fun provideNavigator(impl: MessageToTopNavigator): IMessageToTopNavigator

}
