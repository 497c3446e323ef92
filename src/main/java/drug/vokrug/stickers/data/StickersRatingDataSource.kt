/*
 * Keeps per-sticker ratings in the database through StickersDB. Reads run on the IO scheduler as a
 * Single. Writes are pushed into a PublishProcessor whose one subscriber applies them in order on
 * IO. destroy disposes that subscriber, after which updateRating calls are dropped.
 */
package drug.vokrug.stickers.data

import android.database.sqlite.SQLiteDatabase
import drug.vokrug.IOScheduler.Companion.observeOnIO
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.dbwrapper.IDBWrapper
import drug.vokrug.handleThrowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.processors.PublishProcessor

@NetworkScope
class StickersRatingDataSource(
    private val dbWrapper: IDBWrapper,
) : IDestroyable {

    private val updateRatingHandler: Disposable
    private val internalRatingUpdate = PublishProcessor.create<Pair<Long, Int>>()

    init {
        updateRatingHandler = internalRatingUpdate
            .observeOnIO()
            .subscribe(
                { (id, rating) -> StickersDB.updateRating(id, rating, getDatabase()) },
                ::handleThrowable
            )
    }

    private fun getDatabase(): SQLiteDatabase = dbWrapper.dataBase

    private fun getRatings(): Map<Long, Int> = StickersDB.getRatings(getDatabase())

    override fun destroy() {
        updateRatingHandler.dispose()
    }

    fun getRating(): Single<Map<Long, Int>> =
        Single.just(getDatabase())
            .observeOnIO()
            .map { getRatings() }

    fun updateRating(id: Long, rating: Int) {
        internalRatingUpdate.onNext(id to rating)
    }
}
