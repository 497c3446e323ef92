/*
 * Keeps per-chat draft text in preferences under PREFIX plus the chat id; chat 42, for example,
 * uses the key text_chat_id_42. Saving empty text deletes the key instead of storing it, so
 * reading afterwards falls back to EMPTY_TEXT. The save returns true at once, whatever the
 * preference store did.
 */
package drug.vokrug.messaging.chat.data

import drug.vokrug.prefs.domain.IPrefsUseCases

import io.reactivex.Single

import javax.inject.Inject

class MessagesLocalDataSourceImpl @Inject constructor(
    private val settings: IPrefsUseCases
) : IMessagesLocalDataSource {

    companion object {
        const val PREFIX = "text_chat_id_"
        const val EMPTY_TEXT = ""
    }

    override fun saveMessageText(chatId: Long, text: String): Single<Boolean> {
        if (text.isEmpty()) {
            settings.delete(PREFIX + chatId)
        } else {
            settings.put(PREFIX + chatId, text)
        }
        return Single.just(true)
    }

    override fun getSavedMessageText(chatId: Long): String {
        return settings.get(PREFIX + chatId, EMPTY_TEXT)
    }
}
