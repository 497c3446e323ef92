/*
 * Supplies the imageloader-side IImageUseCases from an ImageUseCases in the image.domain package,
 * by way of ClientRxNetworkModule's provideIImageUseCases$client_rx_dgvgMarketRelease. get()
 * fetches a value from the provider on each call and delegates to the static method.
 */
package drug.vokrug.dagger;

import drug.vokrug.image.domain.ImageUseCases;
import drug.vokrug.imageloader.domain.IImageUseCases;

public final class ClientRxNetworkModule_ProvideIImageUseCases$client_rx_dgvgMarketReleaseFactory implements dagger.internal.Factory {
    private final ClientRxNetworkModule module;

    private final javax.inject.Provider imageUseCasesProvider;

    public ClientRxNetworkModule_ProvideIImageUseCases$client_rx_dgvgMarketReleaseFactory(ClientRxNetworkModule module, javax.inject.Provider imageUseCasesProvider) {
        this.module = module;
        this.imageUseCasesProvider = imageUseCasesProvider;
    }

    @Override
    public IImageUseCases get() {
        // Cast of the raw provider result; a provider of another type fails here with
        // ClassCastException.
        return provideIImageUseCases$client_rx_dgvgMarketRelease(module, (ImageUseCases) imageUseCasesProvider.get());
    }

    public static ClientRxNetworkModule_ProvideIImageUseCases$client_rx_dgvgMarketReleaseFactory create(ClientRxNetworkModule module, javax.inject.Provider imageUseCasesProvider) {
        return new ClientRxNetworkModule_ProvideIImageUseCases$client_rx_dgvgMarketReleaseFactory(module, imageUseCasesProvider);
    }

    /**
     * Callable without a factory instance. A null from the module stops with NullPointerException
     * in checkNotNullFromProvides.
     */
    public static IImageUseCases provideIImageUseCases$client_rx_dgvgMarketRelease(ClientRxNetworkModule instance, ImageUseCases imageUseCases) {
        IImageUseCases provided = instance.provideIImageUseCases$client_rx_dgvgMarketRelease(imageUseCases);
        // null check of the provided instance
        dagger.internal.Preconditions.checkNotNullFromProvides(provided);
        return provided;
    }

}
