/*
 * Caches the views of a friendship event row and wires its add-friend button to the adapter's
 * shared add-friend listener. The adapter tags that button with the event during binding, so the
 * listener can tell which user to add.
 */
package drug.vokrug.activity.mian.events;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import drug.vokrug.R;
import drug.vokrug.widget.BaseViewHolder;

class EventsAdapter$FriendEventViewHolder extends BaseViewHolder {
    ImageView avatarView;
    TextView nameView;
    TextView fieldsView;
    View addFriendButton;
    final EventsAdapter adapter;

    public EventsAdapter$FriendEventViewHolder(EventsAdapter eventsAdapter, View v) {
        super(v);
        this.adapter = eventsAdapter;
        this.avatarView = (ImageView) v.findViewById(R.id.image_icon);
        this.nameView = (TextView) v.findViewById(R.id.text_title);
        this.fieldsView = (TextView) v.findViewById(R.id.text_fields);
        this.addFriendButton = v.findViewById(R.id.button_add_friends);
        this.addFriendButton.setOnClickListener(eventsAdapter.addFriendClickListener);
    }
}
