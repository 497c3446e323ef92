/*
 * Start-with-gift row with fixed view type 102; all instances are equal through SingleChatItem.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

class StartWithGiftChatItem : SingleChatItem() {

    override fun getViewType(income: Boolean): Int {
        return 102
    }
}
