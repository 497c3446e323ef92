/*
 * Actions the keyboard overlay can request for a chat compliment.
 */
package drug.vokrug.emoticon

enum class KeyboardOverlayChatComplimentActions {
    PURCHASE,
    SEND_COMPLIMENT,
}
