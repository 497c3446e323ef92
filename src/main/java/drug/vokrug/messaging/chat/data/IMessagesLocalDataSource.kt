/*
 * Declares per-chat saved message text: a synchronous read and a save returning a Single.
 */
package drug.vokrug.messaging.chat.data

import io.reactivex.Single

interface IMessagesLocalDataSource {
    fun getSavedMessageText(chatId: Long): String
    fun saveMessageText(chatId: Long, text: String): Single<Boolean>
}
