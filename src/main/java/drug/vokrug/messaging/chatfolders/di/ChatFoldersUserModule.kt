/*
 * Dagger module mapping each chat folder implementation to the interface that injection sites ask
 * for. Because every binding is @UserScope, Dagger keeps one instance of each per user component,
 * so the repository, both data sources and the use cases are shared within that scope.
 */
package drug.vokrug.messaging.chatfolders.di

import dagger.Binds
import dagger.Module

import drug.vokrug.annotations.UserScope
import drug.vokrug.messaging.chatfolders.data.ChatFoldersLocalDataSourceImpl
import drug.vokrug.messaging.chatfolders.data.ChatFoldersRepositoryImpl
import drug.vokrug.messaging.chatfolders.data.ChatFoldersServerDataSourceImpl
import drug.vokrug.messaging.chatfolders.data.IChatFoldersLocalDataSource
import drug.vokrug.messaging.chatfolders.data.IChatFoldersServerDataSource
import drug.vokrug.messaging.chatfolders.domain.ChatFoldersUseCasesImpl
import drug.vokrug.messaging.chatfolders.domain.IChatFoldersRepository
import drug.vokrug.messaging.chatfolders.domain.IChatFoldersUseCases

@Module
abstract class ChatFoldersUserModule {

    @UserScope
    @Binds
    abstract fun bindsRepository(repository: ChatFoldersRepositoryImpl): IChatFoldersRepository

    @UserScope
    @Binds
    abstract fun bindsServerDataSource(dataSource: ChatFoldersServerDataSourceImpl): IChatFoldersServerDataSource

    @UserScope
    @Binds
    abstract fun bindsLocalDataSource(dataSource: ChatFoldersLocalDataSourceImpl): IChatFoldersLocalDataSource

    @UserScope
    @Binds
    abstract fun bindChatFoldersUseCases(useCase: ChatFoldersUseCasesImpl): IChatFoldersUseCases
}
