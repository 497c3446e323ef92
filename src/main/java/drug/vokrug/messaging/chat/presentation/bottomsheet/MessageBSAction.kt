/*
 * Defines the bottom-sheet actions a user can take on one message. Every action case carries the
 * id of the message it applies to.
 */
package drug.vokrug.messaging.chat.presentation.bottomsheet

import drug.vokrug.uikit.modalactions.model.ModalAction

sealed class MessageBSAction(val messageId: Long) : ModalAction {
    class Copy(messageId: Long): MessageBSAction(messageId)
    class Select(messageId: Long): MessageBSAction(messageId)
    class Delete(messageId: Long): MessageBSAction(messageId)
    class DeleteUnsent(messageId: Long): MessageBSAction(messageId)
    class Resend(messageId: Long): MessageBSAction(messageId)
}
