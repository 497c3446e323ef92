/*
 * Builds TopStreamersRepository for Dagger from four providers: a server data source, a local data
 * source, a subscriptions repository and config use cases. create stores the providers. Each get
 * call asks every provider for a value, casts it to the type the constructor needs and passes it
 * to newInstance, which calls the constructor directly.
 */
package drug.vokrug.video.data.topstreamers;

import dagger.internal.Factory;

import com.lannetia.subscriptions.domain.ISubscriptionsRepository;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;

public final class TopStreamersRepository_Factory implements Factory {
    /**
     * These raw Provider fields carry no element type, so get must cast each result, and a
     * provider bound to an object of another type fails there with ClassCastException.
     */
    private final Provider serverDataSourceProvider;

    private final Provider localDataSourceProvider;

    private final Provider subscriptionsRepositoryProvider;

    private final Provider configUseCasesProvider;

    public TopStreamersRepository_Factory(Provider serverDataSourceProvider, Provider localDataSourceProvider, Provider subscriptionsRepositoryProvider, Provider configUseCasesProvider) {
        this.serverDataSourceProvider = serverDataSourceProvider;
        this.localDataSourceProvider = localDataSourceProvider;
        this.subscriptionsRepositoryProvider = subscriptionsRepositoryProvider;
        this.configUseCasesProvider = configUseCasesProvider;
    }

    @Override
    public TopStreamersRepository get() {
        // Providers are queried in constructor argument order on every call, so each get returns a
        // new repository built from whatever the providers return at that moment.
        return newInstance((TopStreamersServerDataSource) serverDataSourceProvider.get(), (ITopStreamersLocalDataSource) localDataSourceProvider.get(), (ISubscriptionsRepository) subscriptionsRepositoryProvider.get(), (IConfigUseCases) configUseCasesProvider.get());
    }

    public static TopStreamersRepository_Factory create(Provider serverDataSourceProvider, Provider localDataSourceProvider, Provider subscriptionsRepositoryProvider, Provider configUseCasesProvider) {
        return new TopStreamersRepository_Factory(serverDataSourceProvider, localDataSourceProvider, subscriptionsRepositoryProvider, configUseCasesProvider);
    }

    public static TopStreamersRepository newInstance(TopStreamersServerDataSource serverDataSource, ITopStreamersLocalDataSource localDataSource, ISubscriptionsRepository subscriptionsRepository, IConfigUseCases configUseCases) {
        return new TopStreamersRepository(serverDataSource, localDataSource, subscriptionsRepository, configUseCases);
    }
}
