package drug.vokrug.search.data

import drug.vokrug.dagger.IDestroyable
import drug.vokrug.search.data.entity.PhotoLineItem
import yl.h
import yl.m_2

interface IPhotoLineRepository : IDestroyable {

    val photoLineListFlow: h<*>

    val photoLineListHasMoreFlow: h<*>

    val photoLineStatusFlow: h<*>

    fun addPhotoLineList(list: List<PhotoLineItem>)

    fun isPhotoLineStatusEnabled(): Boolean

    /**
     * The result is nullable, so callers must handle a missing list.
     */
    fun getPhotoLineList(): List<PhotoLineItem>?

    fun purchase(regionCode: String, unique: Long?): m_2

    /**
     * Paging is expressed by limit and offset within a single region.
     */
    fun requestPhotoLineItems(limit: Int, offset: Int, regionCode: String): m_2

    fun requestPhotoLineStatus(regionCode: String): m_2

    fun resetPhotoLineListCahce()

    fun setPhotoLineListHasMore(hasMore: Boolean)

    fun setPhotoLineStatus(status: Boolean)

    /**
     * Mutable, so callers may overwrite the price at any time.
     */
    var promotePhotoLinePrice: Long
}
