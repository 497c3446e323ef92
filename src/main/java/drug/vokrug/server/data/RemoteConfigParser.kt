package drug.vokrug.server.data

import com.ralvilin.net.transport.ISocketAddress
import drug.vokrug.config.ConfigUtils

/**
 * Turns a server config JSON string into socket addresses by way of the address list config.
 */
object RemoteConfigParser {
    @java.lang.SuppressWarnings("unused")
    private val TAG = "RemoteConfigParser"

    const val SERVER_CONFIG = "srvConfig"
    const val SYSTEM_KEYSPACE = "system"

    @JvmStatic
    fun getSocketAddressList(serverConfig: String?): List<ISocketAddress> {
        val config = ConfigUtils.objectFromJson(AddressListConfig::class.java, serverConfig)
        // A null result at either step gives an empty list; otherwise the entries are copied
        // unchanged into a new ArrayList.
        return config?.address?.mapTo(ArrayList<ISocketAddress>()) { it } ?: emptyList()
    }
}
