/*
 * Declares the server request for one resource by id and type, streamed as Triple items.
 */
package drug.vokrug.server.data.loading

import io.reactivex.Flowable

interface IResourceLoaderServerDataSource {

    fun requestFile(id: Long, resType: String): Flowable<Triple<Long, Long, Any?>>
}
