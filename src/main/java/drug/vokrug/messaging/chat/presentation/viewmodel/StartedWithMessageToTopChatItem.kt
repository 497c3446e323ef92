/*
 * Chat item returning view type 111, independent of the income argument.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

class StartedWithMessageToTopChatItem : SingleChatItem() {

    override fun getViewType(income: Boolean): Int {
        return 111
    }
}
