/*
 * Actions the compliment overlay emits, paired with compliment text or null.
 */
package drug.vokrug.messaging.chat.presentation.keyboard

enum class KeyboardOverlayChatComplimentActions {
    PURCHASE,
    SEND_COMPLIMENT
}
