/*
 * Lists states of a sent message: SENDING (SendMessageAnswer's default), SUCCESS, or ten other
 * results.
 */
package drug.vokrug.messaging.chat.domain

enum class SendingMessageState {
    SENDING,
    SUCCESS,
    NO_USER,
    IGNORE,
    SPAM,
    WRONG_CHARACTER,
    NOT_PURCHASED,
    UNKNOWN_ERROR,
    PAID_MESSAGE_ERROR,
    NO_MONEY_ERROR,
    IGNORE_ERROR,
    NOT_ENOUGH_MTT_BALANCE;
}
