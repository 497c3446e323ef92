/*
 * Fetches a resource by passing its type and the numeric id, converted to a string, to the general
 * server data source.
 */
package drug.vokrug.server.data.loading

import drug.vokrug.annotations.NetworkScope
import drug.vokrug.server.data.IServerDataSource

@NetworkScope
class ResourceLoaderServerDataSourceImpl(
        private val serverDataSource: IServerDataSource
) : IResourceLoaderServerDataSource {
    override fun requestFile(id: Long, resType: String) =
            serverDataSource.requestResource(resType, id.toString())
}
