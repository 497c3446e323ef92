/*
 * Support user id, fetched as a Maybe or read back as nullable.
 */
package drug.vokrug.messaging.chat.domain

import io.reactivex.Maybe

interface ISupportUseCases {
    fun requestSupportUserId(): Maybe<Long>
    fun getSupportUserId(): Long?
    var requestHashSecret: String
}
