/*
 * Base for chat rows where any two instances of the same runtime class compare equal, whatever
 * their fields.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

abstract class SingleChatItem : ChatItem {
    override fun equals(other: Any?): Boolean {
        return super.equals(other) || (other != null && other.javaClass == javaClass)
    }
}
