/*
 * Chat item reporting view type 106 whether or not income is set.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

class StartWithNotFriendChatItem: SingleChatItem() {
    override fun getViewType(income: Boolean): Int {
        return 106
    }
}
