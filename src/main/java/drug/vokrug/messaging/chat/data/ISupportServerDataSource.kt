/*
 * Supplies the support user id from the server as a Flowable.
 */
package drug.vokrug.messaging.chat.data

import io.reactivex.Flowable

interface ISupportServerDataSource {
    fun getSupportUserId(): Flowable<Long>
}
