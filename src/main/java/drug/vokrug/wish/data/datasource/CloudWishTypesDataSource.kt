/*
 * Fetches pages of wish types from the server through IServerDataSource and parses each returned
 * collection into a WishType. It keeps its own paging cursor, which moves forward by the size of
 * each page. Any failure is logged and turned into an empty list.
 */
package drug.vokrug.wish.data.datasource

import com.ralvilin.util.CollectionWrapper
import com.ralvilin.util.ICollection
import drug.vokrug.crash.CrashCollector
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.wish.data.entity.WishType
import io.reactivex.Maybe
import javax.inject.Inject

class CloudWishTypesDataSource @Inject constructor(
        private val serverDataSource: IServerDataSource
): IWishTypesDataSource {

    companion object{
        private const val ZERO = 0
        private var COMMAND_WISH_TYPE_LIST = 0x00FF
    }

    /**
     * The next position to request. A non-negative offset argument overwrites it, and each
     * successful page moves it forward.
     */
    private var offset: Int = ZERO

    override fun requestWishTypes(limit: Int, offset: Int): Maybe<ArrayList<WishType>> {
        // A negative offset keeps the stored cursor. With limit 20, a call with 0 and then a call
        // with -1 request positions 0 and 20 if the first page held 20 items.
        if (offset >= ZERO) this.offset = offset
        return serverDataSource.request(COMMAND_WISH_TYPE_LIST, *getParams(limit, this.offset))
                .map { data ->
                    val list: ArrayList<WishType> = ArrayList()
                    // Element 1 of the reply holds the items. If it is not an array of
                    // collections, the cast fails and the call ends in onErrorReturn.
                    for(collect: ICollection in data[1] as Array<ICollection>) {
                        list.add(WishCommandParser.parseWishType(collect as CollectionWrapper))
                    }
                    this.offset += list.size
                    list
                }.onErrorReturn{
                    // On failure the cursor stays unchanged, and an empty list is emitted instead
                    // of an error.
                    CrashCollector.logException(it)
                    ArrayList()
                }
    }

}

/**
 * Packs limit and offset, in that order, into one long array, which is spread as the request
 * arguments.
 */
private fun getParams(limit: Int, offset: Int): Array<out Any> {
    val params = Params()
    params.addParam(longArrayOf(limit.toLong(), offset.toLong()))
    return params.params.toTypedArray()
}
