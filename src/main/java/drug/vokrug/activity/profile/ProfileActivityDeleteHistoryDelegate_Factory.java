/*
 * Dagger factory that builds a ProfileActivityDeleteHistoryDelegate from a config use-cases
 * provider and a conversation use-cases provider, which are resolved only when get() is called.
 */
package drug.vokrug.activity.profile;

import dagger.internal.Factory;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.messaging.chat.domain.IConversationUseCases;
import javax.inject.Provider;

public final class ProfileActivityDeleteHistoryDelegate_Factory implements Factory {
    private final Provider configUseCasesProvider;
    private final Provider conversationUseCasesProvider;

    public ProfileActivityDeleteHistoryDelegate_Factory(Provider configUseCasesProvider, Provider conversationUseCasesProvider) {
        this.configUseCasesProvider = configUseCasesProvider;
        this.conversationUseCasesProvider = conversationUseCasesProvider;
    }

    /**
     * Each call resolves both providers and constructs a new delegate; the factory keeps no
     * instance between calls.
     */
    @Override
    public ProfileActivityDeleteHistoryDelegate get() {
        return newInstance((IConfigUseCases) this.configUseCasesProvider.get(), (IConversationUseCases) this.conversationUseCasesProvider.get());
    }

    public static ProfileActivityDeleteHistoryDelegate_Factory create(Provider configUseCasesProvider, Provider conversationUseCasesProvider) {
        return new ProfileActivityDeleteHistoryDelegate_Factory(configUseCasesProvider, conversationUseCasesProvider);
    }

    /**
     * Builds the delegate from dependencies that are already resolved, bypassing the providers;
     * the argument order must match the delegate's constructor.
     */
    public static ProfileActivityDeleteHistoryDelegate newInstance(IConfigUseCases iConfigUseCases, IConversationUseCases iConversationUseCases) {
        return new ProfileActivityDeleteHistoryDelegate(iConfigUseCases, iConversationUseCases);
    }
}
