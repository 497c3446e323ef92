/*
 * Supplies IServerDataSource by giving a ServerDataSource from its provider to
 * ClientRxNetworkModule's provideServerDataSource$client_rx_dgvgMarketRelease. The module and
 * provider are fixed at construction; each get() call asks the provider again and passes through
 * the static method.
 */
package drug.vokrug.dagger;

import drug.vokrug.server.data.IServerDataSource;
import drug.vokrug.server.data.ServerDataSource;

public final class ClientRxNetworkModule_ProvideServerDataSource$client_rx_dgvgMarketReleaseFactory implements dagger.internal.Factory {
    private final ClientRxNetworkModule module;

    /**
     * Raw provider whose result get() casts to ServerDataSource; a mismatch throws
     * ClassCastException.
     */
    private final javax.inject.Provider dataSourceProvider;

    public ClientRxNetworkModule_ProvideServerDataSource$client_rx_dgvgMarketReleaseFactory(ClientRxNetworkModule module, javax.inject.Provider dataSourceProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public IServerDataSource get() {
        return provideServerDataSource$client_rx_dgvgMarketRelease(module, (ServerDataSource) dataSourceProvider.get());
    }

    public static ClientRxNetworkModule_ProvideServerDataSource$client_rx_dgvgMarketReleaseFactory create(ClientRxNetworkModule module, javax.inject.Provider dataSourceProvider) {
        return new ClientRxNetworkModule_ProvideServerDataSource$client_rx_dgvgMarketReleaseFactory(module, dataSourceProvider);
    }

    /**
     * Returns the module's result as is. A null result throws NullPointerException from
     * checkNotNullFromProvides instead of reaching consumers.
     */
    public static IServerDataSource provideServerDataSource$client_rx_dgvgMarketRelease(ClientRxNetworkModule instance, ServerDataSource dataSource) {
        IServerDataSource provided = instance.provideServerDataSource$client_rx_dgvgMarketRelease(dataSource);
        // null check of the provided instance
        dagger.internal.Preconditions.checkNotNullFromProvides(provided);
        return provided;
    }

}
