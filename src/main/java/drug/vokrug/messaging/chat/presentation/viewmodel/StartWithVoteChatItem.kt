/*
 * Chat item returning view type 101 for both values of income.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

class StartWithVoteChatItem : SingleChatItem() {

    override fun getViewType(income: Boolean): Int {
        return 101
    }
}
