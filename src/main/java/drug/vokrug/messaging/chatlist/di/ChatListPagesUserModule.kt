/*
 * Wires the chat-list layer into a user's object graph. Each abstract method tells Dagger to
 * satisfy a request for an interface with the named implementation, so repositories, data sources
 * and use cases depend only on interfaces. Every binding carries @UserScope, so within one such
 * component each interface resolves to one shared instance.
 */
package drug.vokrug.messaging.chatlist.di

import dagger.Binds
import dagger.Module
import drug.vokrug.annotations.UserScope
import drug.vokrug.messaging.chatlist.data.ChatListPageLocalDataSourceImpl
import drug.vokrug.messaging.chatlist.data.ChatListPageRepositoryImpl
import drug.vokrug.messaging.chatlist.data.ChatListServerDataSourceImpl
import drug.vokrug.messaging.chatlist.data.ChatsListRepositoryImpl
import drug.vokrug.messaging.chatlist.data.IChatListPageLocalDataSource
import drug.vokrug.messaging.chatlist.data.IChatListPageRepository
import drug.vokrug.messaging.chatlist.data.IChatListServerDataSource
import drug.vokrug.messaging.chatlist.data.IChatsListRepository
import drug.vokrug.messaging.chatlist.domain.ChatPinningUseCases
import drug.vokrug.messaging.chatlist.domain.ChatsListPageUseCasesImpl
import drug.vokrug.messaging.chatlist.domain.ChatsListUseCasesImpl
import drug.vokrug.messaging.chatlist.domain.IChatPinningUseCases
import drug.vokrug.messaging.chatlist.domain.IChatsListPageUseCases
import drug.vokrug.messaging.chatlist.domain.IChatsListUseCases

@Module
abstract class ChatListPagesUserModule {

    @Binds
    @UserScope
    abstract fun provideIChatsListRepository(repo: ChatsListRepositoryImpl) : IChatsListRepository

    @Binds
    @UserScope
    abstract fun provideChatListServerDataSource(dataSource: ChatListServerDataSourceImpl): IChatListServerDataSource

    @Binds
    @UserScope
    abstract fun provideChatsListPageUseCases(useCases: ChatsListPageUseCasesImpl): IChatsListPageUseCases

    @Binds
    @UserScope
    abstract fun provideChatPinningUseCases(useCase: ChatPinningUseCases): IChatPinningUseCases

    /**
     * Like the other bindings, this works only if Dagger can build the implementation named on the
     * parameter.
     */
    @Binds
    @UserScope
    abstract fun provideChatsListUseCases(useCase: ChatsListUseCasesImpl): IChatsListUseCases

    @Binds
    @UserScope
    abstract fun bindsRepository(repository: ChatListPageRepositoryImpl): IChatListPageRepository

    @Binds
    @UserScope
    abstract fun bindsLocalDataSource(dataSource: ChatListPageLocalDataSourceImpl): IChatListPageLocalDataSource
}
