/*
 * Carries a user id and an added flag, and its view type is always 14.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

data class UserChangeChatItem (
        val userId: Long,
        val added: Boolean) : ChatItem {

    override fun getViewType(income: Boolean): Int {
        return 14
    }
}
