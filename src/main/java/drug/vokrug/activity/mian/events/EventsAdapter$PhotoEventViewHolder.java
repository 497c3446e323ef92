/*
 * Caches the views of a photo event row and attaches the adapter's shared vote, message and share
 * listeners once, when the row is created. Because those listeners are shared, the adapter tags
 * the vote and message buttons with each row's event during binding, and the actions read the
 * event from that tag.
 */
package drug.vokrug.activity.mian.events;

import android.annotation.SuppressLint;
import android.view.View;

import drug.vokrug.R;
import drug.vokrug.views.MarqueeImageView;
import drug.vokrug.widget.BaseViewHolder;

class EventsAdapter$PhotoEventViewHolder extends BaseViewHolder {
    MarqueeImageView photoView;
    View voteButton;
    View messageButton;
    View shareButton;
    final EventsAdapter adapter;

    @SuppressLint({"WrongViewCast"})
    public EventsAdapter$PhotoEventViewHolder(EventsAdapter eventsAdapter, View v) {
        super(v);
        this.adapter = eventsAdapter;
        this.photoView = (MarqueeImageView) v.findViewById(R.id.image_icon);
        this.voteButton = v.findViewById(R.id.btn_set_vote);
        this.messageButton = v.findViewById(R.id.btn_go_to_contact);
        this.shareButton = v.findViewById(R.id.btn_share_photo);
        this.voteButton.setOnClickListener(eventsAdapter.likeClickListener);
        this.messageButton.setOnClickListener(eventsAdapter.messageClickListener);
        this.shareButton.setOnClickListener(eventsAdapter.shareClickListener);
    }
}
