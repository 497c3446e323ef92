/*
 * Lists the three message operations: copy, send and delete.
 */
package drug.vokrug.messaging.chat.domain.messages.stats.model

enum class MessageOperation {
    COPY,
    SEND,
    DELETE
}
