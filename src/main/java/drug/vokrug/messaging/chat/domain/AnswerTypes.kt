/*
 * Result kinds paired with server answers, such as setting a title.
 */
package drug.vokrug.messaging.chat.domain

enum class AnswerTypes {
    SUCCESS,
    TIMEOUT,
    ERROR,
    IN_PROGRESS
}
