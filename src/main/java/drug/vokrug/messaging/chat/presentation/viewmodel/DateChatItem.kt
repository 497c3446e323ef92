package drug.vokrug.messaging.chat.presentation.viewmodel

/**
 * showTime is a var, so changing it changes equals and hashCode.
 */
data class DateChatItem(val localTime: Long, var showTime: Boolean) : ChatItem {

    // adapter view type of the date separator
    override fun getViewType(income: Boolean): Int = 8
}
