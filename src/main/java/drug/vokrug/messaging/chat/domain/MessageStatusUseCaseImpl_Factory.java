/*
 * Creates MessageStatusUseCaseImpl from user, message, chat and chat-participant use cases. get()
 * pulls one value from each of the four providers in that order and hands them to newInstance,
 * which runs the constructor. No instance is kept, so each call returns a new object. A caller
 * already holding the four dependencies can call newInstance directly and skip the providers.
 */
package drug.vokrug.messaging.chat.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases;
import drug.vokrug.user.IUserUseCases;

public final class MessageStatusUseCaseImpl_Factory implements Factory<MessageStatusUseCaseImpl> {
    private final Provider<IUserUseCases> userUseCasesProvider;
    /**
     * Named messageUseCasesProvider here but passed on as the messagesUseCases parameter; both
     * refer to the same IMessagesUseCases value.
     */
    private final Provider<IMessagesUseCases> messageUseCasesProvider;
    private final Provider<IChatsUseCases> chatsUseCasesProvider;
    private final Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider;

    /**
     * The four providers are stored without validation, so a null one throws only once get() calls
     * it.
     */
    public MessageStatusUseCaseImpl_Factory(Provider<IUserUseCases> userUseCasesProvider,
                                            Provider<IMessagesUseCases> messageUseCasesProvider,
                                            Provider<IChatsUseCases> chatsUseCasesProvider,
                                            Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider) {
        this.userUseCasesProvider = userUseCasesProvider;
        this.messageUseCasesProvider = messageUseCasesProvider;
        this.chatsUseCasesProvider = chatsUseCasesProvider;
        this.chatParticipantsUseCasesProvider = chatParticipantsUseCasesProvider;
    }

    public static MessageStatusUseCaseImpl_Factory create(Provider<IUserUseCases> userUseCasesProvider,
                                                          Provider<IMessagesUseCases> messageUseCasesProvider,
                                                          Provider<IChatsUseCases> chatsUseCasesProvider,
                                                          Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider) {
        return new MessageStatusUseCaseImpl_Factory(userUseCasesProvider, messageUseCasesProvider,
                chatsUseCasesProvider, chatParticipantsUseCasesProvider);
    }

    public static MessageStatusUseCaseImpl newInstance(IUserUseCases userUseCases,
                                                       IMessagesUseCases messagesUseCases, IChatsUseCases chatsUseCases,
                                                       IChatParticipantsUseCases chatParticipantsUseCases) {
        return new MessageStatusUseCaseImpl(userUseCases, messagesUseCases, chatsUseCases, chatParticipantsUseCases);
    }

    @Override
    public MessageStatusUseCaseImpl get() {
        // Because argument evaluation runs left to right, a failure in the user provider means the
        // message, chat and participant providers are never queried.
        return newInstance(userUseCasesProvider.get(), messageUseCasesProvider.get(), chatsUseCasesProvider.get(),
                chatParticipantsUseCasesProvider.get());
    }
}
