/*
 * Builds a ContentPostViewModelImpl from stat use cases, config use cases and a content-post
 * repository, each held by its own provider. create stores the three providers. get reads them in
 * constructor order, casts the values and calls newInstance, so each call constructs a separate
 * view model instance with whatever the providers currently return.
 */
package com.lannetia.contentpost.presentation;

import dagger.internal.Factory;

import com.lannetia.contentpost.domain.IContentPostRepository;
import com.lannetia.stat.domain.IStatUseCases;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;

public final class ContentPostViewModelImpl_Factory implements Factory {
    private final Provider statUseCasesProvider;

    private final Provider configUseCasesProvider;

    private final Provider repositoryProvider;

    /**
     * Argument order must match newInstance: stat first, then config, then repository.
     */
    public ContentPostViewModelImpl_Factory(Provider statUseCasesProvider, Provider configUseCasesProvider, Provider repositoryProvider) {
        this.statUseCasesProvider = statUseCasesProvider;
        this.configUseCasesProvider = configUseCasesProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static ContentPostViewModelImpl_Factory create(Provider statUseCasesProvider, Provider configUseCasesProvider, Provider repositoryProvider) {
        return new ContentPostViewModelImpl_Factory(statUseCasesProvider, configUseCasesProvider, repositoryProvider);
    }

    public static ContentPostViewModelImpl newInstance(IStatUseCases statUseCases, IConfigUseCases configUseCases, IContentPostRepository repository) {
        return new ContentPostViewModelImpl(statUseCases, configUseCases, repository);
    }

    public ContentPostViewModelImpl get() {
        // Any provider that yields the wrong type causes a ClassCastException here before
        // construction begins.
        return newInstance((IStatUseCases)this.statUseCasesProvider.get(), (IConfigUseCases)this.configUseCasesProvider.get(), (IContentPostRepository)this.repositoryProvider.get());
    }
}
