/*
 * Carries a user id and a title string, with a view type fixed at 108.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

data class TitleUpdateChatItem (
        val userId: Long,
        val title: String
) : ChatItem {

    override fun getViewType(income: Boolean): Int {
        return 108
    }
}
