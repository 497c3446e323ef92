/*
 * Accepts a message only if it is a photo or video message.
 */
package drug.vokrug.messaging.chat.domain

object PhotoOrVideoMessageFilter : (IMessage) -> Boolean {
    override fun invoke(t: IMessage): Boolean {
        return t is PhotoMessage || t is VideoMessage
    }
}
