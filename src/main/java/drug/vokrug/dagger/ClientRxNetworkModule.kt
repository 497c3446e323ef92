/*
 * Dagger module for the network-scoped graph. It binds the image repository and server data source
 * implementations to their interfaces. It also builds the ClientComponent from the version, client
 * type and login-state provider given to its constructor. Network-scoped provisions give one
 * instance per network component.
 */
package drug.vokrug.dagger

import android.content.Context
import dagger.Module
import dagger.Provides
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.image.data.ImageRepository
import drug.vokrug.image.domain.IImageRepository
import drug.vokrug.image.domain.ImageUseCases
import drug.vokrug.imageloader.domain.IImageUseCases
import drug.vokrug.server.data.ClientComponent
import drug.vokrug.server.data.ClientState
import drug.vokrug.server.data.ILoginStateProvider
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.server.data.ServerDataSource

@Module
class ClientRxNetworkModule(private val version: ByteArray,
                            private val clientType: Short,
                            private val loginProvider: ILoginStateProvider) {

    @Provides @NetworkScope
    @JvmName("provideIImageRepository\$client_rx_dgvgMarketRelease")
    internal fun provideIImageRepository(repository: ImageRepository): IImageRepository {
        return repository
    }

    @Provides @NetworkScope
    @JvmName("provideServerDataSource\$client_rx_dgvgMarketRelease")
    internal fun provideServerDataSource(dataSource: ServerDataSource): IServerDataSource {
        return dataSource
    }

    @Provides @NetworkScope
    @JvmName("provideClientComponent\$client_rx_dgvgMarketRelease")
    internal fun provideClientComponent(clientState: ClientState, context: Context): ClientComponent {
        return ClientComponent(context, clientState, loginProvider, version, clientType)
    }

    /**
     * This binding has no scope annotation, so it is not tied to the network component's lifetime.
     */
    @Provides
    @JvmName("provideIImageUseCases\$client_rx_dgvgMarketRelease")
    internal fun provideIImageUseCases(imageUseCases: ImageUseCases): IImageUseCases {
        return imageUseCases
    }

}
