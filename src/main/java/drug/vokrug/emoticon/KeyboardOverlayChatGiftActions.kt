/*
 * Actions the keyboard overlay can request for a chat gift or vote.
 */
package drug.vokrug.emoticon

enum class KeyboardOverlayChatGiftActions {
    SEND_VOTE,
    SEND_GIFT,
    SHOW_ERROR_DIALOG,
    SHOW_GIFT_STORE
}
