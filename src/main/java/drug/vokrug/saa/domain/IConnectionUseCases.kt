/*
 * Contract for the server connection: observe and check its state, set server addresses, and keep
 * it up or drop it.
 */
package drug.vokrug.saa.domain

import com.ralvilin.net.transport.ISocketAddress
import drug.vokrug.server.data.ClientComponent
import io.reactivex.Flowable

interface IConnectionUseCases {

    val connectionState: Flowable<ClientComponent.ConnectionState>

    fun isConnected(): Boolean

    fun killConnection()

    fun setAddresses(hosts: Array<ISocketAddress>)

    fun supportConnection()
}
