/*
 * Supplies ExchangeServerDataSource instances for Dagger. Each is built from an IServerDataSource
 * and an IServerDataParser, taken from the stored providers when get() is called. create() wraps
 * the providers in a new factory. newInstance() builds the object straight from dependencies the
 * caller already has.
 */
package drug.vokrug.activity.exchange.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.IServerDataParser;
import drug.vokrug.server.data.IServerDataSource;

public final class ExchangeServerDataSource_Factory implements Factory<ExchangeServerDataSource> {
    private final Provider<IServerDataSource> serverDataSourceProvider;
    private final Provider<IServerDataParser> serverDataParserProvider;

    public ExchangeServerDataSource_Factory(Provider<IServerDataSource> serverDataSourceProvider, Provider<IServerDataParser> serverDataParserProvider) {
        this.serverDataSourceProvider = serverDataSourceProvider;
        this.serverDataParserProvider = serverDataParserProvider;
    }

    @Override
    public ExchangeServerDataSource get() {
        // Both providers are asked, in argument order, on every call. Whether the results are
        // shared instances depends on each provider's scope.
        return newInstance(serverDataSourceProvider.get(), serverDataParserProvider.get());
    }

    public static ExchangeServerDataSource_Factory create(Provider<IServerDataSource> serverDataSourceProvider, Provider<IServerDataParser> serverDataParserProvider) {
        return new ExchangeServerDataSource_Factory(serverDataSourceProvider, serverDataParserProvider);
    }

    public static ExchangeServerDataSource newInstance(IServerDataSource serverDataSource, IServerDataParser serverDataParser) {
        return new ExchangeServerDataSource(serverDataSource, serverDataParser);
    }
}
