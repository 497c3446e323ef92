/*
 * Lists the actions the gift overlay emits for actionFlow subscribers to carry out.
 */
package drug.vokrug.messaging.chat.presentation.keyboard

enum class KeyboardOverlayChatGiftActions {
    SEND_VOTE,
    SEND_GIFT,
    SHOW_ERROR_DIALOG,
    SHOW_GIFT_STORE
}
