/*
 * Outcome of dropping a chat's message to top, either removed or none found.
 */
package drug.vokrug.messaging.messagetotop.domain.model

enum class DropSendMessageToTopResult {
    MESSAGE_TO_TOP_DROPPED,
    MESSAGE_TO_TOP_NOT_FOUND
}
