package drug.vokrug.messaging.chat.presentation.viewmodel

/**
 * Holds no fields, and view type 100 must stay distinct from other items.
 */
class LoadingChatItem : SingleChatItem() {

    // adapter view type of the loading indicator
    public override fun getViewType(income: Boolean): Int = 100
}
