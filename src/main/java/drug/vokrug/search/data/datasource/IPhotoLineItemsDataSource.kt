/*
 * Declares a paged Maybe request for photo line items in one region.
 */
package drug.vokrug.search.data.datasource

import drug.vokrug.search.data.entity.PhotoLineItemsAnswer
import io.reactivex.Maybe

interface IPhotoLineItemsDataSource {
    fun requestPhotoLineItems(limit: Int, offset: Int, regionCode: String): Maybe<PhotoLineItemsAnswer>
}
