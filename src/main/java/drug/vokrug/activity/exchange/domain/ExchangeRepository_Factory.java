/*
 * Supplies ExchangeRepository instances backed by an IExchangeDataSource. Each get() asks the
 * provider for the data source and passes it to the constructor through newInstance, so the
 * binding behind that provider chooses which data source the repository uses.
 */
package drug.vokrug.activity.exchange.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.activity.exchange.data.IExchangeDataSource;

public final class ExchangeRepository_Factory implements Factory<ExchangeRepository> {
    private final Provider<IExchangeDataSource> serverDataSourceProvider;

    public ExchangeRepository_Factory(Provider<IExchangeDataSource> serverDataSourceProvider) {
        this.serverDataSourceProvider = serverDataSourceProvider;
    }

    @Override
    public ExchangeRepository get() {
        return newInstance(serverDataSourceProvider.get());
    }

    public static ExchangeRepository_Factory create(Provider<IExchangeDataSource> serverDataSourceProvider) {
        return new ExchangeRepository_Factory(serverDataSourceProvider);
    }

    public static ExchangeRepository newInstance(IExchangeDataSource serverDataSource) {
        return new ExchangeRepository(serverDataSource);
    }
}
