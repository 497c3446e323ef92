/*
 * Dagger module that binds the chat repository and the chat server data source implementations to
 * their interfaces. Each gets one instance per UserScope.
 */
package drug.vokrug.messaging.chat.di

import dagger.Binds
import dagger.Module
import drug.vokrug.annotations.UserScope
import drug.vokrug.messaging.chat.data.chats.ChatsRepositoryImpl
import drug.vokrug.messaging.chat.data.chats.ChatsServerDataSourceImpl
import drug.vokrug.messaging.chat.data.chats.IChatsRepository
import drug.vokrug.messaging.chat.data.chats.IChatsServerDataSource

@Module
abstract class ChatsDataModule {

    @Binds
    @UserScope
    abstract fun bindChatRepo(repo: ChatsRepositoryImpl): IChatsRepository

    @Binds
    @UserScope
    abstract fun bindChatServerDataSource(dataSource: ChatsServerDataSourceImpl): IChatsServerDataSource
}
