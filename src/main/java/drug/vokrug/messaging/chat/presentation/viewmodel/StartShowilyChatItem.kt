/*
 * StartShowily row with fixed view type 103; all instances are equal through SingleChatItem.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

class StartShowilyChatItem : SingleChatItem() {

    override fun getViewType(income: Boolean): Int = 103
}
