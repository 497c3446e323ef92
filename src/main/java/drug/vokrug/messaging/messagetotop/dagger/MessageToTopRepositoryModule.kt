/*
 * Dagger module that exposes MessageToTopRepositoryImpl as IMessageToTopRepository, with one
 * shared instance per user-scoped component.
 */
package drug.vokrug.messaging.messagetotop.dagger

import dagger.Module
import dagger.Provides
import drug.vokrug.annotations.UserScope
import drug.vokrug.messaging.messagetotop.data.MessageToTopRepositoryImpl
import drug.vokrug.messaging.messagetotop.domain.IMessageToTopRepository

@Module
class MessageToTopRepositoryModule {

    @Provides
    @UserScope
    fun provideRepository(impl: MessageToTopRepositoryImpl): IMessageToTopRepository = impl

}
