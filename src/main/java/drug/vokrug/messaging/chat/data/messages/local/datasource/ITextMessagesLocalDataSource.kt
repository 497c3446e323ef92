/*
 * Contract for local chat text storage. It covers queued unsent messages and draft texts kept per
 * chat peer.
 */
package drug.vokrug.messaging.chat.data.messages.local.datasource

import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.UnsentTextMessage
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface ITextMessagesLocalDataSource {

    fun getUnsentTextMessages(currentUserId: Long): Single<List<UnsentTextMessage>>

    fun getUnsentTextMessagesFlow(currentUserId: Long): Flowable<List<UnsentTextMessage>>

    fun insertUnsentTextMessage(message: UnsentTextMessage): Completable

    fun dropUnsentTextMessage(id: Long)

    /**
     * Stores or clears the draft for one peer, whether a user or a group chat.
     */
    fun saveMessageText(peer: ChatPeer, text: String): Single<Boolean>

    /**
     * Read synchronously. It returns the stored draft, or the implementation's default when no
     * draft exists.
     */
    fun getSavedMessageText(peer: ChatPeer): String

    /**
     * Takes only an id, so callers can clear only drafts of user-type peers.
     */
    fun clearSavedMessageText(userId: Long): Single<Boolean>
}
