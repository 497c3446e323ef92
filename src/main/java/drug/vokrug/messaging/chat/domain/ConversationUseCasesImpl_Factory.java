/*
 * Wires ConversationUseCasesImpl to thirteen collaborators covering chats, messages, ghost
 * messages, participants, the chat list, users, stickers, online-status reacting, message stats,
 * pinning, support, login and Rx schedulers. One provider is stored per dependency, and none is
 * resolved until get(). get() fetches all thirteen in field order and passes them to newInstance,
 * which calls the constructor positionally. Since dagger's Factory is itself a Provider, an
 * OnlineStatusReactorService_Factory can be passed directly as the onlineReactorServiceProvider
 * argument.
 */
package drug.vokrug.messaging.chat.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.login.ILoginService;
import drug.vokrug.messaging.chat.data.RxSchedulersProvider;
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.messaging.chat.domain.messages.IGhostMessagesUseCases;
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases;
import drug.vokrug.messaging.chat.domain.messages.stats.IMessageStatsUseCase;
import drug.vokrug.messaging.chatlist.domain.IChatPinningUseCases;
import drug.vokrug.messaging.chatlist.domain.IChatsListUseCases;
import drug.vokrug.sticker.IStickersUseCases;
import drug.vokrug.user.IUserUseCases;

/**
 * Holding providers instead of resolved objects means that building this factory triggers no
 * dependency creation. The cost of all thirteen lookups is paid on every get() call instead.
 */
public final class ConversationUseCasesImpl_Factory implements Factory<ConversationUseCasesImpl> {
    private final Provider<IChatsUseCases> chatsUseCasesProvider;
    private final Provider<IMessagesUseCases> messagesUseCasesProvider;
    private final Provider<IGhostMessagesUseCases> ghostMessagesUseCasesProvider;
    private final Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider;
    private final Provider<IChatsListUseCases> chatsListUseCasesProvider;
    /**
     * Although it is named userRepoProvider, this supplies an IUserUseCases, and it reaches
     * newInstance as the userRepo parameter.
     */
    private final Provider<IUserUseCases> userRepoProvider;
    private final Provider<IStickersUseCases> stickerUseCasesProvider;
    /**
     * Typed to the concrete OnlineStatusReactorService class rather than an interface, so any
     * provider given here must yield that class or a subclass.
     */
    private final Provider<OnlineStatusReactorService> onlineReactorServiceProvider;
    private final Provider<IMessageStatsUseCase> messageStatsUseCaseProvider;
    private final Provider<IChatPinningUseCases> chatPinningUseCasesProvider;
    /**
     * ISupportUseCases and OnlineStatusReactorService carry no import, so they resolve within this
     * factory's own package.
     */
    private final Provider<ISupportUseCases> supportUseCasesProvider;
    private final Provider<ILoginService> loginServiceProvider;
    /**
     * Supplies the RxSchedulersProvider that the built use cases receive as their last constructor
     * argument.
     */
    private final Provider<RxSchedulersProvider> rxSchedulersProvider;

    /**
     * Every argument is stored as given, with no null checks, so a null provider is only noticed
     * when get() dereferences it.
     */
    public ConversationUseCasesImpl_Factory(Provider<IChatsUseCases> chatsUseCasesProvider,
                                            Provider<IMessagesUseCases> messagesUseCasesProvider,
                                            Provider<IGhostMessagesUseCases> ghostMessagesUseCasesProvider,
                                            Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider,
                                            Provider<IChatsListUseCases> chatsListUseCasesProvider,
                                            Provider<IUserUseCases> userRepoProvider,
                                            Provider<IStickersUseCases> stickerUseCasesProvider,
                                            Provider<OnlineStatusReactorService> onlineReactorServiceProvider,
                                            Provider<IMessageStatsUseCase> messageStatsUseCaseProvider,
                                            Provider<IChatPinningUseCases> chatPinningUseCasesProvider,
                                            Provider<ISupportUseCases> supportUseCasesProvider,
                                            Provider<ILoginService> loginServiceProvider,
                                            Provider<RxSchedulersProvider> rxSchedulersProvider) {
        this.chatsUseCasesProvider = chatsUseCasesProvider;
        this.messagesUseCasesProvider = messagesUseCasesProvider;
        this.ghostMessagesUseCasesProvider = ghostMessagesUseCasesProvider;
        this.chatParticipantsUseCasesProvider = chatParticipantsUseCasesProvider;
        this.chatsListUseCasesProvider = chatsListUseCasesProvider;
        this.userRepoProvider = userRepoProvider;
        this.stickerUseCasesProvider = stickerUseCasesProvider;
        this.onlineReactorServiceProvider = onlineReactorServiceProvider;
        this.messageStatsUseCaseProvider = messageStatsUseCaseProvider;
        this.chatPinningUseCasesProvider = chatPinningUseCasesProvider;
        this.supportUseCasesProvider = supportUseCasesProvider;
        this.loginServiceProvider = loginServiceProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
    }

    /**
     * Takes its arguments in the same order as the constructor. It returns a new factory on every
     * call and keeps no record of earlier ones.
     */
    public static ConversationUseCasesImpl_Factory create(Provider<IChatsUseCases> chatsUseCasesProvider,
                                                         Provider<IMessagesUseCases> messagesUseCasesProvider,
                                                         Provider<IGhostMessagesUseCases> ghostMessagesUseCasesProvider,
                                                         Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider,
                                                         Provider<IChatsListUseCases> chatsListUseCasesProvider,
                                                         Provider<IUserUseCases> userRepoProvider,
                                                         Provider<IStickersUseCases> stickerUseCasesProvider,
                                                         Provider<OnlineStatusReactorService> onlineReactorServiceProvider,
                                                         Provider<IMessageStatsUseCase> messageStatsUseCaseProvider,
                                                         Provider<IChatPinningUseCases> chatPinningUseCasesProvider,
                                                         Provider<ISupportUseCases> supportUseCasesProvider,
                                                         Provider<ILoginService> loginServiceProvider,
                                                         Provider<RxSchedulersProvider> rxSchedulersProvider) {
        return new ConversationUseCasesImpl_Factory(chatsUseCasesProvider, messagesUseCasesProvider,
                ghostMessagesUseCasesProvider, chatParticipantsUseCasesProvider, chatsListUseCasesProvider,
                userRepoProvider, stickerUseCasesProvider, onlineReactorServiceProvider,
                messageStatsUseCaseProvider, chatPinningUseCasesProvider,
                supportUseCasesProvider, loginServiceProvider, rxSchedulersProvider);
    }

    /**
     * The thirteen objects are forwarded to ConversationUseCasesImpl's constructor in the order
     * listed. This parameter order, and the order of lookups in get(), must follow any change to
     * that constructor.
     */
    public static ConversationUseCasesImpl newInstance(IChatsUseCases chatsUseCases,
                                                       IMessagesUseCases messagesUseCases, IGhostMessagesUseCases ghostMessagesUseCases,
                                                       IChatParticipantsUseCases chatParticipantsUseCases, IChatsListUseCases chatsListUseCases,
                                                       IUserUseCases userRepo, IStickersUseCases stickersUseCases,
                                                       OnlineStatusReactorService onlineStatusReactorService,
                                                       IMessageStatsUseCase messageStatsUseCase, IChatPinningUseCases chatPinningUseCases,
                                                       ISupportUseCases supportUseCases, ILoginService loginService,
                                                       RxSchedulersProvider rxSchedulersProvider) {
        return new ConversationUseCasesImpl(chatsUseCases, messagesUseCases, ghostMessagesUseCases,
                chatParticipantsUseCases, chatsListUseCases, userRepo, stickersUseCases,
                onlineStatusReactorService, messageStatsUseCase, chatPinningUseCases, supportUseCases,
                loginService, rxSchedulersProvider);
    }

    @Override
    public ConversationUseCasesImpl get() {
        // Arguments are evaluated left to right, so the chats provider is asked first and the
        // schedulers provider last. An exception from any provider stops the remaining lookups,
        // and no ConversationUseCasesImpl is created. Each successful call returns a distinct
        // instance.
        return newInstance(chatsUseCasesProvider.get(), messagesUseCasesProvider.get(), ghostMessagesUseCasesProvider.get(),
                chatParticipantsUseCasesProvider.get(), chatsListUseCasesProvider.get(), userRepoProvider.get(),
                stickerUseCasesProvider.get(), onlineReactorServiceProvider.get(), messageStatsUseCaseProvider.get(),
                chatPinningUseCasesProvider.get(), supportUseCasesProvider.get(), loginServiceProvider.get(),
                rxSchedulersProvider.get());
    }
}
