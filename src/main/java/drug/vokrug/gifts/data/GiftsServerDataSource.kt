/*
 * Fetches the gift catalogue and users' received gifts from the server and turns the untyped reply
 * arrays into domain objects. The category and gift loaders call themselves chunk by chunk,
 * passing the accumulated list forward. They stop once the server reports no more items or sends
 * nothing unseen. The user-gift loaders fetch one page and compare it with the server's total. The
 * extended variant also parses each sender and publishes them on usersFlow as a side effect.
 * Errors become empty results.
 */
package drug.vokrug.gifts.data

import com.ralvilin.util.ICollection
import drug.vokrug.CompletableList
import drug.vokrug.IServerDataParser
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.config.Config
import drug.vokrug.gift.ExtendedUserGift
import drug.vokrug.gift.Gift
import drug.vokrug.gift.UserGift
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.server.data.retryOnTimeOut
import drug.vokrug.user.User
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.processors.PublishProcessor

@NetworkScope
class GiftsServerDataSource(
    private val serverDataSource: IServerDataSource,
    private val serverDataParser: IServerDataParser
) {

    /**
     * A PublishProcessor does not replay, so only subscribers present when loadCurrentUserGifts
     * parses a page receive its users.
     */
    private val usersProcessor = PublishProcessor.create<List<User>>()
    val usersFlow: Flowable<List<User>>
        get() = usersProcessor

    private val retryLoadCount: Long = 3

    /**
     * Read once at construction and used as the chunk size for the catalogue loaders only.
     */
    private val limit: Long = Config.CHUNK_LIMIT_PRESENTS.getInt().toLong()

    /**
     * The size of the accumulated list doubles as the offset. With limit 20, a first reply of 20
     * ids and hasMore true leads to a second request at offset 20.
     */
    fun loadCategories(currentList: List<Long> = emptyList()): Maybe<CompletableList<Long>> {
        return serverDataSource.request(40, arrayOf<Any>(arrayOf(limit, currentList.size.toLong())))
            .retryOnTimeOut(retryLoadCount)
            .flatMap { rawData ->
                val hasMore = (rawData[0] as Array<Boolean>)[1]
                // Ids already held are dropped, so a chunk made up only of duplicates ends the
                // recursion even when hasMore is true.
                val newIds = (rawData[1] as Array<Long>).asList().filter { !currentList.contains(it) }
                val list = currentList + newIds
                // keep requesting chunks while the server reports more and sends unseen ids
                if (hasMore && newIds.isNotEmpty()) loadCategories(list)
                else Maybe.just(CompletableList(list, false))
            }
            .onErrorReturn { CompletableList() }
    }

    fun loadGifts(categoryId: Long, currentList: List<Gift> = emptyList()): Maybe<CompletableList<Gift>> {
        // Uses the same chunked recursion as loadCategories, with categoryId as a second request
        // argument.
        return serverDataSource.request(41, arrayOf(arrayOf(limit, currentList.size.toLong()), categoryId))
            .retryOnTimeOut(retryLoadCount)
            .flatMap { rawData ->
                val hasMore = (rawData[0] as Array<Boolean>)[1]
                val gifts = (rawData[1] as Array<Any>).asList().map {
                    val data = it as Array<Long>
                    // Each entry is a pair of longs, and the second value is narrowed to Int.
                    Gift(data[0], data[1].toInt())
                }
                // Relies on Gift's equals to spot gifts already collected.
                val newGifts = gifts.filter { !currentList.contains(it) }
                val list = currentList + newGifts
                // keep requesting chunks while the server reports more and sends unseen gifts
                if (hasMore && newGifts.isNotEmpty()) loadGifts(categoryId, list)
                else Maybe.just(CompletableList(list, false))
            }
            .onErrorReturn { CompletableList() }
    }

    /**
     * Loads a single page with no recursion or retry; the limit parameter shadows the class-level
     * chunk size.
     */
    fun loadUserGifts(userId: Long, limit: Long, offset: Long): Maybe<Pair<CompletableList<UserGift>, Long>> {
        return serverDataSource.request(45, arrayOf(arrayOf(limit, offset), userId))
            .map { rawData ->
                val total = rawData[1] as Long
                val gifts = (rawData[2] as Array<ICollection>).map { collection ->
                    val ids = collection.iterator().next() as Array<Long>
                    UserGift(ids[0], ids[1])
                }
                // More pages remain while offset plus this page's size is below total. For
                // example, offset 20 with 10 gifts and total 35 gives 30 < 35, which is true.
                Pair(CompletableList(gifts, gifts.size + offset < total), total)
            }
            .onErrorReturn { Pair(CompletableList(), 0L) }
    }

    /**
     * Sends the same request as loadUserGifts. Each entry is read in order: id pair, sender,
     * optional text, then time.
     */
    fun loadCurrentUserGifts(userId: Long, limit: Long, offset: Long): Maybe<Pair<CompletableList<ExtendedUserGift>, Long>> {
        return serverDataSource.request(45, arrayOf(arrayOf(limit, offset), userId))
            .map { rawData ->
                val users = ArrayList<User>()
                val total = rawData[1] as Long
                val gifts = (rawData[2] as Array<ICollection>).map { collection ->
                    val iterator = collection.iterator()
                    val ids = iterator.next() as Array<Long>
                    val user = serverDataParser.parseUser(iterator.next() as ICollection)
                    users.add(user)
                    // A null text becomes an empty string.
                    val text = (iterator.next() as String?) ?: ""
                    val time = iterator.next() as Long
                    ExtendedUserGift(ids[0], ids[1], user.userId, text, time)
                }
                // Emits this page's senders as one list, even when empty, before the result
                // reaches subscribers. Nothing is emitted if parsing fails.
                usersProcessor.onNext(users)
                Pair(CompletableList(gifts, gifts.size + offset < total), total)
            }
            .onErrorReturn { Pair(CompletableList(), 0L) }
    }
}
