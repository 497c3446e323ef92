/*
 * Builds OnlineStatusReactorService from message, user and online-status use cases, date-time use
 * cases and an Rx schedulers provider. The factory holds the five providers; get() resolves them
 * in that order and passes them to newInstance, which calls the constructor positionally. Because
 * dagger's Factory extends Provider, this factory fits the Provider<OnlineStatusReactorService>
 * parameter of ConversationUseCasesImpl_Factory. When passed there directly, each get() on that
 * factory builds a fresh reactor service through this one.
 */
package drug.vokrug.messaging.chat.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.messaging.chat.data.RxSchedulersProvider;
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases;
import drug.vokrug.user.IOnlineStatusUseCases;
import drug.vokrug.user.IUserUseCases;

public final class OnlineStatusReactorService_Factory implements Factory<OnlineStatusReactorService> {
    private final Provider<IMessagesUseCases> messagesUseCasesProvider;
    private final Provider<IUserUseCases> userUseCasesProvider;
    /**
     * IOnlineStatusUseCases and IUserUseCases come from the same drug.vokrug.user package but are
     * separate dependencies, each with its own provider.
     */
    private final Provider<IOnlineStatusUseCases> onlineStatusUseCasesProvider;
    private final Provider<IDateTimeUseCases> dateTimeUseCasesProvider;
    private final Provider<RxSchedulersProvider> rxSchedulersProvider;

    /**
     * Providers are stored unchecked, so a null one is only detected when get() calls it.
     */
    public OnlineStatusReactorService_Factory(Provider<IMessagesUseCases> messagesUseCasesProvider,
                                              Provider<IUserUseCases> userUseCasesProvider,
                                              Provider<IOnlineStatusUseCases> onlineStatusUseCasesProvider,
                                              Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
                                              Provider<RxSchedulersProvider> rxSchedulersProvider) {
        this.messagesUseCasesProvider = messagesUseCasesProvider;
        this.userUseCasesProvider = userUseCasesProvider;
        this.onlineStatusUseCasesProvider = onlineStatusUseCasesProvider;
        this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
    }

    public static OnlineStatusReactorService_Factory create(Provider<IMessagesUseCases> messagesUseCasesProvider,
                                                            Provider<IUserUseCases> userUseCasesProvider,
                                                            Provider<IOnlineStatusUseCases> onlineStatusUseCasesProvider,
                                                            Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
                                                            Provider<RxSchedulersProvider> rxSchedulersProvider) {
        return new OnlineStatusReactorService_Factory(messagesUseCasesProvider, userUseCasesProvider,
                onlineStatusUseCasesProvider, dateTimeUseCasesProvider, rxSchedulersProvider);
    }

    /**
     * Parameter order mirrors the constructor: messages, users, online status, date-time,
     * schedulers. Any change there must be repeated here and in get().
     */
    public static OnlineStatusReactorService newInstance(IMessagesUseCases messagesUseCases,
                                                         IUserUseCases userUseCases, IOnlineStatusUseCases onlineStatusUseCases,
                                                         IDateTimeUseCases dateTimeUseCases, RxSchedulersProvider rxSchedulersProvider) {
        return new OnlineStatusReactorService(messagesUseCases, userUseCases, onlineStatusUseCases,
                dateTimeUseCases, rxSchedulersProvider);
    }

    @Override
    public OnlineStatusReactorService get() {
        // Arguments are evaluated left to right, so if one provider throws, the later lookups
        // never run and no service is built.
        return newInstance(messagesUseCasesProvider.get(), userUseCasesProvider.get(),
                onlineStatusUseCasesProvider.get(), dateTimeUseCasesProvider.get(), rxSchedulersProvider.get());
    }
}
