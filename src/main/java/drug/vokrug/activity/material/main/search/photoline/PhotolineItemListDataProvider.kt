/*
 * Loads photoline items page by page on the IO scheduler and keeps them in one list, newest first,
 * capped at the configured limit. query sends the region, the page size, the count of items
 * already held as the offset, and sex. parse turns the reply into items, and addData merges each
 * item into place by date. refresh only stores the new region and sex, which the next query uses.
 */
package drug.vokrug.activity.material.main.search.photoline

import com.ralvilin.util.ICollection
import drug.vokrug.IOScheduler
import drug.vokrug.activity.material.main.search.todo.RxUtils
import drug.vokrug.objects.system.PhotolineItem
import drug.vokrug.system.UserInfoFactory
import drug.vokrug.system.command.PhotolineItemListCommand
import mvp.list.DataChunk
import mvp.list.ListConfig
import mvp.list.ListState
import mvp.list.NoFilter
import mvp.list.QueryResult
import io.reactivex.Flowable

class PhotolineItemListDataProvider(state: ListState<PhotolineItem>, var regionCode: String?, var sex: Boolean?) : ListConfig<PhotolineItem>(NoFilter(), state) {

    /**
     * This is both the page size and the list cap; it falls back to 20 when no config is
     * available.
     */
    private var size: Long = (PhotolineConfig.get()?.limit ?: 20).toLong()

    private fun parse(objects: Array<Any>): QueryResult<PhotolineItem> {
        // In the reply, element 0 holds a collection of (user, date) pairs and element 1 says
        // whether more pages exist.
        val idsOffset = objects[0] as ICollection
        val list = ArrayList<PhotolineItem>()
        val iterator = idsOffset.iterator()
        while (iterator.hasNext()) {
            val iter = (iterator.next() as ICollection).iterator()
            list.add(PhotolineItem(
                    UserInfoFactory.getInstance().getUser(iter.next()).getUserId()!!,
                    iter.next() as Long
            ))
        }
        val more = objects[1] as Boolean
        return QueryResult(more, list)
    }

    override fun addData(filteredChunk: DataChunk<PhotolineItem>) {
        filteredChunk.result.items.forEach { insertItemWithOrder(it!!) }
    }

    private fun insertItemWithOrder(item: PhotolineItem) {
        // Items equal to one already held are dropped.
        if (data.contains(item)) return
        val newData = data.toMutableList()
        val offset = item.date
        // items are kept newest first; an item older than all goes to the end
        var index = newData.size

        for (i in 0 until newData.size) {
            val current = newData[i]
            // For example, with dates [50, 30, 10] a new item dated 30 lands at index 1, ahead of
            // the existing 30. A new item dated 5 goes to the end.
            if (offset >= current.date) {
                index = i
                break
            }
        }

        newData.add(index, item)
        // Trimming after each insert keeps at most size items, so an item that sorts past the cap
        // is added and then dropped at once.
        data = newData.take(size.toInt())
    }

    override fun getMinChunkSize(): Int {
        return size.toInt()
    }

    override fun query(currentData: List<PhotolineItem>?, filteredItemsCount: Int): Flowable<QueryResult<PhotolineItem>> {
        return with(IOScheduler) {
            // A null region is sent as "0".
            RxUtils.observableFrom(PhotolineItemListCommand(regionCode ?: "0", size, (currentData?.size ?: 0).toLong(), sex))
                    .map { parse(it) }
                    .subscribeOnIO()
        }
    }

    fun refresh(regionCode: String?, sex: Boolean?) {
        this.regionCode = regionCode
        this.sex = sex
    }
}
