/*
 * Pinned-to-top row with fixed view type 112; all instances are equal through SingleChatItem.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

class PinnedToTopChatItem : SingleChatItem() {

    override fun getViewType(income: Boolean): Int = 112
}
