/*
 * Chat item returning view type 105 whatever income value is passed.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

class VipOfferChatItem : SingleChatItem() {
    override fun getViewType(income: Boolean): Int {
        return 105
    }
}
