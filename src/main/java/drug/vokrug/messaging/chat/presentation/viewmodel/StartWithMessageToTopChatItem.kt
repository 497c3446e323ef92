/*
 * Chat item whose view type is always 110, ignoring the income flag.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

class StartWithMessageToTopChatItem : SingleChatItem() {

    override fun getViewType(income: Boolean): Int {
        return 110
    }
}
