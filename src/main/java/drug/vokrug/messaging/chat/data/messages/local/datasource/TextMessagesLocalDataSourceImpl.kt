/*
 * Implements local text storage in two parts. Unsent messages go through ChatTextDao and are
 * converted by UnsentTextMessageMapper between entities and domain objects. Drafts are kept in
 * preferences under a key built from the peer's type and id. Deleting an unsent message is
 * fire-and-forget on a private single-thread scheduler.
 */
package drug.vokrug.messaging.chat.data.messages.local.datasource

import drug.vokrug.annotations.UserScope
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.data.messages.local.dao.ChatTextDao
import drug.vokrug.messaging.chat.data.messages.local.mappers.UnsentTextMessageMapper
import drug.vokrug.messaging.chat.domain.UnsentTextMessage
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.subscribeWithLogError
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

@UserScope
class TextMessagesLocalDataSourceImpl(
    private val settings: IPrefsUseCases,
    private val chatTextDao: ChatTextDao
) : ITextMessagesLocalDataSource {
    companion object {
        const val EMPTY_TEXT = ""
        const val PREFIX_USER_ID = "text_user_id_"
        const val PREFIX_CHAT_ID = "text_chat_id_"
    }

    /**
     * A single thread runs queued deletions one at a time, in the order they are submitted.
     */
    private val scheduler = Schedulers.from(Executors.newSingleThreadExecutor())

    /**
     * For a USER peer with id 42 the key is "text_user_id_42", and for a CHAT peer with id 42 it
     * is "text_chat_id_42". This keeps a user draft and a chat draft with the same id apart.
     */
    private fun getSavedMessageTextKeyPrefix(peer: ChatPeer): String {
        val prefix = when (peer.type) {
            ChatPeer.Type.USER -> PREFIX_USER_ID
            ChatPeer.Type.CHAT -> PREFIX_CHAT_ID
        }
        return prefix + peer.id
    }

    /**
     * Subscribes at once and returns. Failures are only logged, so callers can't learn when the
     * block finished or whether it failed.
     */
    private fun runOnIo(block: () -> Unit) {
        Completable.fromAction(block)
            .subscribeOn(scheduler)
            .subscribeWithLogError()
    }

    /**
     * Each entity is converted separately, so an empty table gives an empty list.
     */
    override fun getUnsentTextMessages(currentUserId: Long): Single<List<UnsentTextMessage>> {
        return chatTextDao.getUnsentMessages(currentUserId).map { messageEntityList ->
            messageEntityList.map { with(UnsentTextMessageMapper) { it.toTextMessage() } }
        }
    }

    override fun getUnsentTextMessagesFlow(currentUserId: Long): Flowable<List<UnsentTextMessage>> {
        return chatTextDao.getUnsentMessagesFlow(currentUserId).map { list ->
            list.map { with(UnsentTextMessageMapper) { it.toTextMessage() } }
        }
    }

    /**
     * Nothing is written until the caller subscribes, and a row with the same key is replaced.
     */
    override fun insertUnsentTextMessage(message: UnsentTextMessage): Completable {
        return chatTextDao.insert(with(UnsentTextMessageMapper) { message.toEntity() })
    }

    /**
     * Returns before the row is deleted. A read made right after this call may still see the
     * message.
     */
    override fun dropUnsentTextMessage(id: Long) =
        runOnIo { chatTextDao.deleteMessage(id) }

    /**
     * An empty text removes the key instead of storing it, so later reads fall back to the
     * default. The preferences write happens on the calling thread before the Single is built, and
     * the Single always emits true.
     */
    override fun saveMessageText(peer: ChatPeer, text: String): Single<Boolean> {
        if (text.isEmpty()) {
            settings.delete(getSavedMessageTextKeyPrefix(peer))
        } else {
            settings.put(getSavedMessageTextKeyPrefix(peer), text)
        }
        return Single.just(true)
    }

    /**
     * A peer with no saved draft gives EMPTY_TEXT.
     */
    override fun getSavedMessageText(peer: ChatPeer): String {
        return settings.get(getSavedMessageTextKeyPrefix(peer), EMPTY_TEXT)
    }

    /**
     * The delete runs right away on the caller's thread. subscribeOn only moves where the constant
     * true is emitted.
     */
    override fun clearSavedMessageText(userId: Long): Single<Boolean> {
        val peer = ChatPeer(ChatPeer.Type.USER, userId)
        settings.delete(getSavedMessageTextKeyPrefix(peer))
        return Single.just(true).subscribeOn(scheduler)
    }
}
