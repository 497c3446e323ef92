/*
 * Carries an AnswerType through the repository's send-error flow and handleMessageToTopError.
 */
package drug.vokrug.messaging.messagetotop.domain.model

import drug.vokrug.messaging.chat.domain.AnswerType

data class SendMessageToTopError(
    val answer: AnswerType
)
