/*
 * Dagger module that binds the message domain use cases to their interfaces. It covers answers,
 * ghost messages, local messages, general messages, sending and statistics. Each binding is
 * @UserScope, so every injection of an interface within the scope gets the same instance.
 */
package drug.vokrug.messaging.chat.di

import dagger.Binds
import dagger.Module
import drug.vokrug.annotations.UserScope
import drug.vokrug.messaging.chat.domain.messages.GhostMessagesUseCasesImpl
import drug.vokrug.messaging.chat.domain.messages.IGhostMessagesUseCases
import drug.vokrug.messaging.chat.domain.messages.ILocalMessageUseCases
import drug.vokrug.messaging.chat.domain.messages.IMessageAnswerUserCases
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases
import drug.vokrug.messaging.chat.domain.messages.LocalMessageUseCasesImpl
import drug.vokrug.messaging.chat.domain.messages.MessageAnswerUseCasesImpl
import drug.vokrug.messaging.chat.domain.messages.MessagesUseCasesImpl
import drug.vokrug.messaging.chat.domain.messages.sending.ISendMessagesUseCases
import drug.vokrug.messaging.chat.domain.messages.sending.SendMessagesUseCases
import drug.vokrug.messaging.chat.domain.messages.stats.IMessageStatsUseCase
import drug.vokrug.messaging.chat.domain.messages.stats.MessageStatsUseCase

@Module
abstract class MessagesDomainModule {

    /**
     * IMessageAnswerUserCases is used exactly as declared; this binding must match that interface
     * name.
     */
    @Binds
    @UserScope
    abstract fun provideMessagesAnswerUseCases(useCases: MessageAnswerUseCasesImpl): IMessageAnswerUserCases

    @Binds
    @UserScope
    abstract fun provideGhostMessagesUseCases(useCases: GhostMessagesUseCasesImpl): IGhostMessagesUseCases

    @Binds
    @UserScope
    abstract fun provideLocalMessageUseCases(useCases: LocalMessageUseCasesImpl): ILocalMessageUseCases

    @Binds
    @UserScope
    abstract fun provideMessagesUseCases(useCases: MessagesUseCasesImpl): IMessagesUseCases

    /**
     * Sending use cases live in their own package and are bound to ISendMessagesUseCases. Callers
     * that only send messages need not depend on the other message use cases.
     */
    @Binds
    @UserScope
    abstract fun provideSendMessagesUseCases(useCases: SendMessagesUseCases): ISendMessagesUseCases

    /**
     * Statistics use case bound in the same user scope, so its instance is shared with every other
     * consumer inside that scope.
     */
    @Binds
    @UserScope
    abstract fun provideMessageStatsUseCase(useCase: MessageStatsUseCase): IMessageStatsUseCase
}
