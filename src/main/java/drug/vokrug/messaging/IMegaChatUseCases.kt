/*
 * Contract that exposes mega chat settings and messages as RxJava Flowable streams; each message
 * stream pairs a short message with an unread count. It also offers one visibility setter.
 */
package drug.vokrug.messaging

import io.reactivex.Flowable

import kotlin.Pair

interface IMegaChatUseCases {

    fun getEnabled(): Flowable<Boolean>

    fun getCompactView(): Flowable<Boolean>

    fun getNewMessageAndUnreadCount(): Flowable<Pair<MegaChatShortMessage, Int>>

    fun getLastMessageAndUnreadCount(): Flowable<Pair<MegaChatShortMessage, Int>>

    fun getMegaChatState(): Flowable<MegaChatState>

    fun setVisibleInChatsList(visible: Boolean)
}
