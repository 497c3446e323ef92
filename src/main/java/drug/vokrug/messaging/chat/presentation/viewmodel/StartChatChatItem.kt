/*
 * Start-of-chat row with fixed view type 104; all instances are equal through SingleChatItem.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

class StartChatChatItem : SingleChatItem() {

    override fun getViewType(income: Boolean): Int = 104
}
