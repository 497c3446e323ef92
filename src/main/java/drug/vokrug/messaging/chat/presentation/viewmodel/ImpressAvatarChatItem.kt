package drug.vokrug.messaging.chat.presentation.viewmodel

/**
 * Holds no fields and is told apart from other items only by view type 113.
 */
class ImpressAvatarChatItem : SingleChatItem() {

    // adapter view type of the impress avatar item
    public override fun getViewType(income: Boolean): Int = 113

}
