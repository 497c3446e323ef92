package drug.vokrug.server.data.loading

import yl.h

interface IResourceLoaderServerDataSource {

    /**
     * Requests a resource by its id and resource type string.
     */
    fun requestFile(id: Long, resType: String): h<Long>
}
