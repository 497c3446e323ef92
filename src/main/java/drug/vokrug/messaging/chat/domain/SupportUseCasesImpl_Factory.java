/*
 * Supplies SupportUseCasesImpl built from one ISupportRepository. On every call, get() fetches the
 * repository from the stored provider and constructs a new SupportUseCasesImpl through
 * newInstance. newInstance alone serves callers that already hold a repository.
 */
package drug.vokrug.messaging.chat.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.messaging.chat.data.ISupportRepository;

public final class SupportUseCasesImpl_Factory implements Factory<SupportUseCasesImpl> {
    private final Provider<ISupportRepository> supportRepositoryProvider;

    public SupportUseCasesImpl_Factory(Provider<ISupportRepository> supportRepositoryProvider) {
        this.supportRepositoryProvider = supportRepositoryProvider;
    }

    public static SupportUseCasesImpl_Factory create(Provider<ISupportRepository> supportRepositoryProvider) {
        return new SupportUseCasesImpl_Factory(supportRepositoryProvider);
    }

    public static SupportUseCasesImpl newInstance(ISupportRepository supportRepository) {
        return new SupportUseCasesImpl(supportRepository);
    }

    @Override
    public SupportUseCasesImpl get() {
        // Nothing is cached here, so repeated calls give distinct objects.
        return newInstance(supportRepositoryProvider.get());
    }
}
