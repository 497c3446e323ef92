package drug.vokrug.messaging.chat.data.messages.remote

import drug.vokrug.messaging.chat.data.parseMessageAnswer
import drug.vokrug.messaging.chat.domain.ParseMessageState

/**
 * Parsers of the send answers that MessagesServerDataSourceImpl hands to sendNewMessage.
 */
object ParseUtils {

    /**
     * The answer to a sticker or shared-stream send has the layout of any message send:
     * [message id or null, error code or server time, dirty random]. A null id is a rejected send;
     * on success the message gets the server's id and time.
     */
    @JvmStatic
    fun parseSendStickerAnswer(dataFromServer: Array<Any>): ParseMessageState =
        parseMessageAnswer(dataFromServer)
}
