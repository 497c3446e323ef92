/*
 * Binds a date separator row in the chat. The bound item's localTime is shown as a time of day
 * when its showTime flag is set, and otherwise as a day-and-month label from the same use cases.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import android.widget.TextView
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.DateChatItem

class TimeInfoViewHolder(
    root: View,
    presenter: IContract.IChatPresenter,
    private val dataTimeUseCases: IDateTimeUseCases
) : ChatItemHolder<DateChatItem>(root, presenter) {

    internal var text: TextView = root.findViewById<View>(R.id.text) as TextView

    override fun onBind(item: DateChatItem) {
        val text = dataTimeUseCases.getDayAndMonthText(item.localTime, false, false)
        this.text.text = if (item.showTime) {
            dataTimeUseCases.getTimeText(item.localTime, false)
        } else {
            text
        }
    }
}
