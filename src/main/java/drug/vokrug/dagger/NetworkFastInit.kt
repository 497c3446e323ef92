/*
 * Building this network-scoped object points the app-wide IStatManager.instance at an adapter over
 * the network client's stat manager.
 */
package drug.vokrug.dagger

import drug.vokrug.annotations.NetworkScope
import drug.vokrug.image.ImageLoader
import drug.vokrug.server.data.ClientComponent
import drug.vokrug.stats.IStatManager
import drug.vokrug.system.ServerSystemInfoListener
import javax.inject.Inject

@NetworkScope
class NetworkFastInit @Inject constructor(
        imageLoader: ImageLoader,
        clientComponent: ClientComponent,
        listener: ServerSystemInfoListener
) {
    /**
     * The `!!` throws NullPointerException when the client has no stat manager, so this object
     * cannot be built in that case.
     */
    init {
        // Exposes the network client's stat manager as the app-wide one
        IStatManager.instance = StatManager(clientComponent.client.statManager!!)
    }
}
