/*
 * Builds a ContentPostRepositoryImpl from a server data source and a prefs use-cases object, both
 * held behind injected providers. create only wraps the two providers. get asks each provider once
 * per call, casts the values and passes them to newInstance, which calls the constructor, so every
 * get returns a new repository.
 */
package com.lannetia.contentpost.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.server.data.IServerDataSource;

public final class ContentPostRepositoryImpl_Factory implements Factory {
    private final Provider serverDataSourceProvider;

    private final Provider prefsUseCasesProvider;

    public ContentPostRepositoryImpl_Factory(Provider serverDataSourceProvider, Provider prefsUseCasesProvider) {
        this.serverDataSourceProvider = serverDataSourceProvider;
        this.prefsUseCasesProvider = prefsUseCasesProvider;
    }

    public static ContentPostRepositoryImpl_Factory create(Provider serverDataSourceProvider, Provider prefsUseCasesProvider) {
        return new ContentPostRepositoryImpl_Factory(serverDataSourceProvider, prefsUseCasesProvider);
    }

    public static ContentPostRepositoryImpl newInstance(IServerDataSource serverDataSource, IPrefsUseCases prefsUseCases) {
        return new ContentPostRepositoryImpl(serverDataSource, prefsUseCases);
    }

    public ContentPostRepositoryImpl get() {
        // Each cast throws ClassCastException if a provider yields an object of some other type.
        return this.newInstance((IServerDataSource)this.serverDataSourceProvider.get(), (IPrefsUseCases)this.prefsUseCasesProvider.get());
    }
}
