package drug.vokrug.messaging.chat.presentation.viewmodel

/**
 * One class covers both markers, and start selects between 17 and 18.
 */
data class GhostModeItem(val start: Boolean, val ghostModeBlockCount: Int) : ChatItem {

    // adapter view types of the ghost mode start and end markers
    override fun getViewType(income: Boolean): Int = if (start) 17 else 18
}
