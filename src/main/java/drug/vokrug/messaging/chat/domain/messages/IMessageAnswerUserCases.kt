/*
 * Contract for handling a send-message answer, returning a Disposable that can cancel the
 * processing.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.messaging.chat.domain.SendMessageAnswer
import io.reactivex.disposables.Disposable

interface IMessageAnswerUserCases {
    fun processAnswer(answer: SendMessageAnswer): Disposable
}
