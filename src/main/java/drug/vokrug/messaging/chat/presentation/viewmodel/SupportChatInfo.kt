/*
 * Chat item returning view type 109 for any income value.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

class SupportChatInfo : SingleChatItem(){

    override fun getViewType(income: Boolean): Int {
        return 109
    }
}
