/*
 * Fetches sticker categories, and the stickers of one category, from the server page by page, and
 * sends pack purchases. Each loader requests up to limit items, starting at the size of the list
 * gathered so far. It appends the items not already in that list and calls itself with the longer
 * list until the server stops flagging more or a page adds nothing.
 */
package drug.vokrug.stickers.data

import com.ralvilin.util.ICollection

import drug.vokrug.annotations.NetworkScope
import drug.vokrug.billing.Balance
import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.billing.parsePurchaseAnswer
import drug.vokrug.config.Config
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.server.data.retryOnTimeOut
import drug.vokrug.sticker.Sticker
import drug.vokrug.sticker.StickerCategory


import io.reactivex.Maybe

@NetworkScope
class StickersServerDataSource(
    private val serverDataSource: IServerDataSource,
) {
    private val retryCount: Long = 3L
    /**
     * Page size, read from config once when the source is created.
     */
    private val limit: Long = Config.CHUNK_LIMIT_STICKERS.getInt().toLong()

    fun loadCategories(currentList: List<StickerCategory> = emptyList()): Maybe<List<StickerCategory>> =
        serverDataSource.request(126, arrayOf(arrayOf(limit, currentList.size.toLong())))
            .retryOnTimeOut(retryCount)
            .flatMap { rawData ->
                rawData
                    .let {
                        val booleans = it[0] as Array<Boolean>
                        // Each row is an ICollection whose iterator yields an id array, then a
                        // flag array; StickerCategory takes positions 0, 2, 3 and 4 of the first
                        // and the first two flags.
                        val listRaw = it[1] as Array<ICollection>

                        val list = listRaw.map {
                            with(it.iterator()) {
                                val items = next() as Array<Long>
                                val booleans = next() as Array<Boolean>
                                StickerCategory(items[0], items[2], items[3], items[4], booleans[0], booleans[1])
                            }
                        }

                        val loadedItems = list.filterNot { it in currentList }

                        // Rows are compared by equals, so ones already held are dropped. With
                        // limit 20, a page of 20 new rows plus the more flag leads to a next call
                        // with offset 20. An empty page ends the recursion even when the flag is
                        // set.
                        val updatedList = currentList + loadedItems
                        // the second flag tells that the server has more items to load
                        if (booleans[1] && loadedItems.isNotEmpty()) {
                            loadCategories(updatedList)
                        } else {
                            Maybe.just(updatedList)
                        }
                    }
            }
            .onErrorReturn { emptyList() }

    fun loadStickers(categoryId: Long, currentList: List<Sticker> = emptyList()): Maybe<List<Sticker>> =
        serverDataSource.request(127, arrayOf(arrayOf(limit, currentList.size.toLong()), categoryId))
            .retryOnTimeOut(retryCount)
            .flatMap { rawData ->
                rawData
                    .let {
                        val booleans = it[0] as Array<Boolean>
                        val listRaw = it[1] as Array<Long>

                        val list = listRaw.map {
                            Sticker(it, categoryId)
                        }

                        val loadedItems = list.filterNot { it in currentList }

                        val updatedList = currentList + loadedItems
                        if (booleans[1] && loadedItems.isNotEmpty()) {
                            loadStickers(categoryId, updatedList)
                        } else {
                            Maybe.just(updatedList)
                        }
                    }
            }
            .onErrorReturn { emptyList() }

    /**
     * With a unique value, the request is sent without waiting for its answer, and the result is
     * the first message on the same channel whose first element is not 1. Without one, the direct
     * answer is used. Either answer goes through parsePurchaseAnswer, and any error becomes
     * UNKNOWN_ERROR with a default Balance.
     */
    fun purchasePack(categoryId: Long, unique: Long?) =
        (if (unique != null) {
            serverDataSource.requestWithIgnoreResult(129, arrayOf(categoryId, unique))
            serverDataSource.listen(129)
                .filter { rawData -> (rawData[0] as Long) != 1L }
                .firstElement()
        } else {
            serverDataSource.request(129, arrayOf(categoryId, unique))
        })
            .map(::parsePurchaseAnswer)
            .onErrorReturn { Triple(IPurchaseExecutor.AnswerType.UNKNOWN_ERROR, Balance(), null) }
}
