/*
 * Renders a date separator row by casting the item to DateChatItem and showing either a time of
 * day or a day-and-month for its local time.
 */
package drug.vokrug.activity.chat.adapter;

import android.view.View;
import android.widget.TextView;

import drug.vokrug.activity.chat.ChatItem;
import drug.vokrug.activity.chat.DateChatItem;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.utils.StringUtils;

import mvp.R;

public class TimeInfoViewHolder extends ChatItemHolder {

    TextView text;

    public TimeInfoViewHolder(View root, Chat chat) {
        super(root, chat);
        text = (TextView) root.findViewById(R.id.text);
    }

    @Override
    protected void onBind(ChatItem chatItem) {
    	// Throws ClassCastException if this holder is bound to any other item type.
    	DateChatItem item = (DateChatItem) chatItem;
        String dayAndMonth = StringUtils.getDayAndMonth(item.localTime, false, false);
        // showTime selects the time-of-day text; otherwise the day-and-month string is shown.
        String dateText = item.showTime ? StringUtils.getTime(item.localTime, false) : dayAndMonth;
        text.setText(dateText);
    }

}
