package mvp.list

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The paging of a list provider (as the paid rating pages by offset): each page starts after the items received so far. */
@RunWith(RobolectricTestRunner::class)
class ListDataProviderTest {

    /** A page of 11 that repeats one listed item still loads on from the next item, so the page after it skips none. */
    @Test
    fun aPageWithARepeatedItemKeepsTheOffset() {
        // the server's list: 1 to 11, then 5 again (moved down meanwhile), then 12 on
        val server = (1..11) + 5 + (12..40)
        val provider = object : ListDataProvider<Int>(DuplicateFilter(), ListDataProvider.initialState()) {
            override fun query(lastData: List<Int>, filteredItemCount: Int): Flowable<Chunk<Int>> {
                val offset = lastData.size + filteredItemCount
                return Flowable.just(Chunk(true, server.subList(offset, offset + 11)))
            }
        }
        repeat(3) { provider.query() }
        assertEquals((1..32).toList(), provider.getData())
    }

    /** A reset while a page is still loading (as new search parameters reset the list) drops that page and loads afresh at once. */
    @Test
    fun aResetDropsThePageStillLoading() {
        val pages = mutableListOf<PublishProcessor<Chunk<Int>>>()
        val provider = object : ListDataProvider<Int>(NoFilter(), ListDataProvider.initialState()) {
            override fun query(lastData: List<Int>, filteredItemCount: Int) = PublishProcessor.create<Chunk<Int>>().also { pages += it }
        }
        provider.query()
        provider.reset()
        provider.query()
        pages.first().onNext(Chunk(false, listOf(1)))
        pages.last().onNext(Chunk(false, listOf(2)))
        assertEquals(listOf(2), provider.getData())
    }
}
