/*
 * Handles a tap on an ad row by passing the ad held by the row's view holder to the ads component,
 * with the "events" placement.
 */
package drug.vokrug.activity.mian.events;

import android.view.View;

class EventsAdapter$AdClickListener implements View.OnClickListener {
    final EventsAdapter adapter;

    EventsAdapter$AdClickListener(EventsAdapter eventsAdapter) {
        this.adapter = eventsAdapter;
    }

    public void onClick(View v) {
        this.adapter.adsComponent.onAdClick(((EventsAdapter$AdViewHolder) v.getTag()).getAdEvent().getAd(), "events", this.adapter.getContext());
    }
}
