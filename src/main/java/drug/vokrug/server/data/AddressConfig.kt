package drug.vokrug.server.data

import com.ralvilin.net.transport.impl.SocketAddress
import drug.vokrug.config.IJsonConfig

/**
 * Socket address config that validates only with a port from 1 to 65535 and a non-blank host.
 */
class AddressConfig(host: String = "server.example", port: Int = 9080) : SocketAddress(host, port), IJsonConfig {

    companion object {
        const val MAX_PORT_NUMBER = 65535
    }

    override fun validate(): Boolean = port in 1..MAX_PORT_NUMBER && !host.isBlank()
}
