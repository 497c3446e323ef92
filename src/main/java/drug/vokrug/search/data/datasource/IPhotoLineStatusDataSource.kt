/*
 * Declares a Maybe request for one region's photo line status.
 */
package drug.vokrug.search.data.datasource

import drug.vokrug.search.data.entity.PhotoLineStatusAnswer
import io.reactivex.Maybe

interface IPhotoLineStatusDataSource {
    fun requestPholoLineStatus(regionCode: String): Maybe<PhotoLineStatusAnswer>
}
