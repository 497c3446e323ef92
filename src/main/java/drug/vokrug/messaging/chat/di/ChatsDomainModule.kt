/*
 * Dagger module that exposes the conversation, chats, chat participants and message status use
 * cases through their interfaces. Each @Binds method needs no body: Dagger supplies the
 * parameter's implementation wherever the returned interface is injected. @UserScope makes that
 * one instance shared within the user scope.
 */
package drug.vokrug.messaging.chat.di

import dagger.Binds
import dagger.Module
import drug.vokrug.annotations.UserScope
import drug.vokrug.messaging.chat.domain.ConversationUseCasesImpl
import drug.vokrug.messaging.chat.domain.IConversationUseCases
import drug.vokrug.messaging.chat.domain.IMessageStatusUseCase
import drug.vokrug.messaging.chat.domain.MessageStatusUseCaseImpl
import drug.vokrug.messaging.chat.domain.chats.ChatParticipantsUseCasesImpl
import drug.vokrug.messaging.chat.domain.chats.ChatsUseCasesImpl
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases

@Module
abstract class ChatsDomainModule {

    /**
     * Changing which class implements IConversationUseCases means changing only this parameter
     * type; injection sites keep asking for the interface.
     */
    @Binds
    @UserScope
    abstract fun provideConversationUseCases(useCases: ConversationUseCasesImpl): IConversationUseCases

    @Binds
    @UserScope
    abstract fun provideChatsUseCases(useCases: ChatsUseCasesImpl): IChatsUseCases

    @Binds
    @UserScope
    abstract fun provideChatParticipantsUseCases(useCases: ChatParticipantsUseCasesImpl): IChatParticipantsUseCases

    @Binds
    @UserScope
    abstract fun provideMessageStatusUseCase(useCase: MessageStatusUseCaseImpl): IMessageStatusUseCase
}
