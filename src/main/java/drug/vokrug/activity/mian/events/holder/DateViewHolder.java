/*
 * Section header in the event list that labels a group of events by date. A Long time value
 * becomes "Today", "Yesterday", or a date in the shared group date format.
 */
package drug.vokrug.activity.mian.events.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import drug.vokrug.R;
import drug.vokrug.activity.mian.GroupViewHolder;
import drug.vokrug.typeface.TypefaceCompat;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.timeformat.TimeMatchers;

public class DateViewHolder extends ViewHolder<Long> {

    @InjectView(R.id.title)
    TextView title;

    public DateViewHolder(View itemView) {
        super(itemView);
        Views.inject(this, itemView);
        TypefaceCompat.setRobotoMediumTypeface(title);
    }

    @Override
    public void bind(Long data) {
        String title;
        // The checks run in order, so a time matching TODAY never reaches the yesterday test. Only
        // older times use GroupViewHolder.groupDateFormat.
        if (TimeMatchers.TODAY.matches(data)) {
            title = Utils.upperCaseFirstLetter("today");
        } else if (TimeMatchers.YESTERDAY.matches(data)) {
            title = Utils.upperCaseFirstLetter("yesterday");
        } else {
            title = GroupViewHolder.groupDateFormat.format(data);
        }
        this.title.setText(title);
    }
}
