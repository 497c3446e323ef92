/*
 * Exposes an ImageRepository as IImageRepository by passing the provider's object through
 * ClientRxNetworkModule's provideIImageRepository$client_rx_dgvgMarketRelease. Only get() touches
 * the provider, once per call, and then delegates to the static method.
 */
package drug.vokrug.dagger;

import drug.vokrug.image.data.ImageRepository;
import drug.vokrug.image.domain.IImageRepository;

public final class ClientRxNetworkModule_ProvideIImageRepository$client_rx_dgvgMarketReleaseFactory implements dagger.internal.Factory {
    private final ClientRxNetworkModule module;

    private final javax.inject.Provider repositoryProvider;

    public ClientRxNetworkModule_ProvideIImageRepository$client_rx_dgvgMarketReleaseFactory(ClientRxNetworkModule module, javax.inject.Provider repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public IImageRepository get() {
        // The cast assumes the provider yields an ImageRepository; anything else throws
        // ClassCastException before the module is called.
        return provideIImageRepository$client_rx_dgvgMarketRelease(module, (ImageRepository) repositoryProvider.get());
    }

    public static ClientRxNetworkModule_ProvideIImageRepository$client_rx_dgvgMarketReleaseFactory create(ClientRxNetworkModule module, javax.inject.Provider repositoryProvider) {
        return new ClientRxNetworkModule_ProvideIImageRepository$client_rx_dgvgMarketReleaseFactory(module, repositoryProvider);
    }

    /**
     * Whatever the module returns for the repository is passed on unchanged unless it is null,
     * which throws NullPointerException.
     */
    public static IImageRepository provideIImageRepository$client_rx_dgvgMarketRelease(ClientRxNetworkModule instance, ImageRepository repository) {
        IImageRepository provided = instance.provideIImageRepository$client_rx_dgvgMarketRelease(repository);
        // null check of the provided instance
        dagger.internal.Preconditions.checkNotNullFromProvides(provided);
        return provided;
    }

}
