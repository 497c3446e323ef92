/*
 * Dagger module binding the message data layer to its interfaces. It covers selected messages,
 * paid, general and text server sources, media sending, local text storage and the messages
 * repository. Every binding is @UserScope, so each implementation is created once and shared
 * within that scope.
 */
package drug.vokrug.messaging.chat.di

import dagger.Binds
import dagger.Module
import drug.vokrug.annotations.UserScope
import drug.vokrug.messaging.chat.data.messages.IMessagesRepository
import drug.vokrug.messaging.chat.data.messages.ISelectedMessagesRepository
import drug.vokrug.messaging.chat.data.messages.MessagesRepositoryImpl
import drug.vokrug.messaging.chat.data.messages.SelectedMessagesRepository
import drug.vokrug.messaging.chat.data.messages.local.datasource.ITextMessagesLocalDataSource
import drug.vokrug.messaging.chat.data.messages.local.datasource.TextMessagesLocalDataSourceImpl
import drug.vokrug.messaging.chat.data.messages.remote.IMessagesServerDataSource
import drug.vokrug.messaging.chat.data.messages.remote.IPaidMessagesServerDataSource
import drug.vokrug.messaging.chat.data.messages.remote.ISendingMediaMessagesRepo
import drug.vokrug.messaging.chat.data.messages.remote.ITextMessagesServerDataSource
import drug.vokrug.messaging.chat.data.messages.remote.MessagesServerDataSourceImpl
import drug.vokrug.messaging.chat.data.messages.remote.PaidMessagesServerDataSourceImpl
import drug.vokrug.messaging.chat.data.messages.remote.SendingMediaMessagesRepoImpl
import drug.vokrug.messaging.chat.data.messages.remote.TextMessagesServerDataSourceImpl

@Module
abstract class MessagesDataModule {

    @Binds
    @UserScope
    abstract fun provideSelectedMessagesRepository(repository: SelectedMessagesRepository): ISelectedMessagesRepository

    /**
     * Paid-message server calls are bound separately from the general and text sources, so a
     * consumer injects only the interface it uses.
     */
    @Binds
    @UserScope
    abstract fun providePaidMessagesGateway(gateway: PaidMessagesServerDataSourceImpl): IPaidMessagesServerDataSource

    @Binds
    @UserScope
    abstract fun provideMessagesServerDataSource(dataSource: MessagesServerDataSourceImpl): IMessagesServerDataSource

    /**
     * Being user-scoped, a single TextMessagesServerDataSourceImpl and its CompositeDisposable
     * serve every injection in the scope. Calling its destroy therefore affects all of them.
     */
    @Binds
    @UserScope
    abstract fun provideTextMessagesServerDataSource(dataSource: TextMessagesServerDataSourceImpl): ITextMessagesServerDataSource

    @Binds
    @UserScope
    abstract fun provideIMediaMessagesRepo(repo: SendingMediaMessagesRepoImpl): ISendingMediaMessagesRepo

    /**
     * The local text message store is bound here alongside the remote sources, so a repository can
     * take both local and server data sources as interfaces.
     */
    @Binds
    @UserScope
    abstract fun provideMessagesLocalDataSource(dataSource: TextMessagesLocalDataSourceImpl): ITextMessagesLocalDataSource

    /**
     * MessagesRepositoryImpl is bound in the same scope as the data sources above. Any of them it
     * injects are the same shared instances.
     */
    @Binds
    @UserScope
    abstract fun provideMessagesRepository(repository: MessagesRepositoryImpl): IMessagesRepository
}
