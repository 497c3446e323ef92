/*
 * Supplies an IMemoryManager: get() pulls a MemoryManager from the held provider and hands it,
 * with the stored ClientRxAppModule, to the module's
 * provideIMemoryManager$client_rx_dgvgMarketRelease. The constructor and create only capture those
 * two references. Nothing is resolved until get() runs, and every get() call asks the provider
 * again.
 */
package drug.vokrug.dagger;

import drug.vokrug.image.IMemoryManager;
import drug.vokrug.image.MemoryManager;

public final class ClientRxAppModule_ProvideIMemoryManager$client_rx_dgvgMarketReleaseFactory implements dagger.internal.Factory {
    private final ClientRxAppModule module;

    /**
     * Untyped provider, so get() casts its result to MemoryManager; any other type fails there
     * with ClassCastException.
     */
    private final javax.inject.Provider memoryManagerProvider;

    public ClientRxAppModule_ProvideIMemoryManager$client_rx_dgvgMarketReleaseFactory(ClientRxAppModule module, javax.inject.Provider memoryManagerProvider) {
        this.module = module;
        this.memoryManagerProvider = memoryManagerProvider;
    }

    @Override
    public IMemoryManager get() {
        return provideIMemoryManager$client_rx_dgvgMarketRelease(module, (MemoryManager) memoryManagerProvider.get());
    }

    public static ClientRxAppModule_ProvideIMemoryManager$client_rx_dgvgMarketReleaseFactory create(ClientRxAppModule module, javax.inject.Provider memoryManagerProvider) {
        return new ClientRxAppModule_ProvideIMemoryManager$client_rx_dgvgMarketReleaseFactory(module, memoryManagerProvider);
    }

    /**
     * Static path that needs no factory object. A null from the module method makes
     * checkNotNullFromProvides throw NullPointerException rather than return it.
     */
    public static IMemoryManager provideIMemoryManager$client_rx_dgvgMarketRelease(ClientRxAppModule instance, MemoryManager memoryManager) {
        IMemoryManager provided = instance.provideIMemoryManager$client_rx_dgvgMarketRelease(memoryManager);
        // null check of the provided instance
        dagger.internal.Preconditions.checkNotNullFromProvides(provided);
        return provided;
    }

}
