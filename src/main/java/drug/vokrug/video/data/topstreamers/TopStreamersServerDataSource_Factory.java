/*
 * Builds TopStreamersServerDataSource for Dagger from two providers, one for the generic server
 * data source and one for the server data parser; get pulls both, casts them and calls
 * newInstance, which invokes the constructor.
 */
package drug.vokrug.video.data.topstreamers;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.IServerDataParser;
import drug.vokrug.server.data.IServerDataSource;

public final class TopStreamersServerDataSource_Factory implements Factory {
    private final Provider serverDataSourceProvider;

    private final Provider serverDataParserProvider;

    public TopStreamersServerDataSource_Factory(Provider serverDataSourceProvider, Provider serverDataParserProvider) {
        this.serverDataSourceProvider = serverDataSourceProvider;
        this.serverDataParserProvider = serverDataParserProvider;
    }

    @Override
    public TopStreamersServerDataSource get() {
        // A new data source is constructed on every call, and the casts throw ClassCastException
        // if a provider returns an object of another type.
        return newInstance((IServerDataSource) serverDataSourceProvider.get(), (IServerDataParser) serverDataParserProvider.get());
    }

    public static TopStreamersServerDataSource_Factory create(Provider serverDataSourceProvider, Provider serverDataParserProvider) {
        return new TopStreamersServerDataSource_Factory(serverDataSourceProvider, serverDataParserProvider);
    }

    public static TopStreamersServerDataSource newInstance(IServerDataSource serverDataSource, IServerDataParser serverDataParser) {
        return new TopStreamersServerDataSource(serverDataSource, serverDataParser);
    }
}
