/*
 * Supplies a ClientComponent built by ClientRxNetworkModule's
 * provideClientComponent$client_rx_dgvgMarketRelease from a ClientState and an Android Context.
 * get() resolves both providers on each call and routes through the static method, which can also
 * be called directly with ready-made arguments.
 */
package drug.vokrug.dagger;

import android.content.Context;

import drug.vokrug.server.data.ClientComponent;
import drug.vokrug.server.data.ClientState;

public final class ClientRxNetworkModule_ProvideClientComponent$client_rx_dgvgMarketReleaseFactory implements dagger.internal.Factory {
    private final ClientRxNetworkModule module;

    private final javax.inject.Provider clientStateProvider;

    private final javax.inject.Provider contextProvider;

    public ClientRxNetworkModule_ProvideClientComponent$client_rx_dgvgMarketReleaseFactory(ClientRxNetworkModule module, javax.inject.Provider clientStateProvider, javax.inject.Provider contextProvider) {
        this.module = module;
        this.clientStateProvider = clientStateProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public ClientComponent get() {
        // ClientState is requested before Context, the order of the module method's parameters.
        // Each raw provider result is cast, and a wrong type fails with ClassCastException.
        return provideClientComponent$client_rx_dgvgMarketRelease(module, (ClientState) clientStateProvider.get(), (Context) contextProvider.get());
    }

    public static ClientRxNetworkModule_ProvideClientComponent$client_rx_dgvgMarketReleaseFactory create(ClientRxNetworkModule module, javax.inject.Provider clientStateProvider, javax.inject.Provider contextProvider) {
        return new ClientRxNetworkModule_ProvideClientComponent$client_rx_dgvgMarketReleaseFactory(module, clientStateProvider, contextProvider);
    }

    /**
     * A null ClientComponent from the module is rejected here with NullPointerException, so get()
     * never returns null.
     */
    public static ClientComponent provideClientComponent$client_rx_dgvgMarketRelease(ClientRxNetworkModule instance, ClientState clientState, Context context) {
        ClientComponent provided = instance.provideClientComponent$client_rx_dgvgMarketRelease(clientState, context);
        // null check of the provided instance
        dagger.internal.Preconditions.checkNotNullFromProvides(provided);
        return provided;
    }

}
