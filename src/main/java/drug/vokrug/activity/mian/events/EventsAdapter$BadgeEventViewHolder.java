/*
 * Caches the views of a badge event row (badge icon, title, action container and color button),
 * each looked up once when the row is inflated. The accessory view inherited from the base holder
 * is hidden on these rows.
 */
package drug.vokrug.activity.mian.events;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import drug.vokrug.R;
import drug.vokrug.views.ColorButton;
import drug.vokrug.widget.BaseViewHolder;

class EventsAdapter$BadgeEventViewHolder extends BaseViewHolder {
    final View actionContainer;
    final ColorButton actionButton;
    final ImageView icon;
    final EventsAdapter adapter;
    final TextView titleView;

    public EventsAdapter$BadgeEventViewHolder(EventsAdapter eventsAdapter, View v) {
        super(v);
        this.adapter = eventsAdapter;
        this.icon = (ImageView) v.findViewById(R.id.image_icon);
        this.titleView = (TextView) v.findViewById(R.id.text_title);
        this.actionContainer = v.findViewById(R.id.action_container);
        // accessoryView belongs to the base holder, so the super call must run before this line.
        this.accessoryView.setVisibility(8);
        this.actionButton = (ColorButton) v.findViewById(R.id.change_button);
    }
}
