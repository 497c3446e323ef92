package drug.vokrug.messaging.chat.domain

import io.reactivex.Completable

interface ISupportUseCases {
    fun requestSupportUserId(): Completable
    fun setRequestHashSecret(secret: String)
    /**
     * May return null, so callers must handle having no support user id.
     */
    fun getSupportUserId(): Long?
    fun getRequestHashSecret(): String
}
