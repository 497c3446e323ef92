/*
 * RxJava mapper that turns a mark-read result into a chat, success flag and message id triple.
 */
package drug.vokrug.messaging.chat.domain

import io.reactivex.functions.Function

internal class MarkChatReadResultMapper(
    private val chat: Chat,
    private val messageId: Long
) : Function<Pair<AnswerTypes, Boolean>, Triple<Chat, Boolean, Long>> {
    /**
     * The AnswerTypes half of the result is dropped; only its Boolean is kept.
     */
    override fun apply(res: Pair<AnswerTypes, Boolean>): Triple<Chat, Boolean, Long> = Triple(chat, res.second, messageId)
}
