/*
 * Opens the badges store through the adapter when the store button on a badge row is tapped.
 */
package drug.vokrug.activity.mian.events;

import android.view.View;

class EventsAdapter$BadgesStoreClickListener implements View.OnClickListener {
    final EventsAdapter adapter;

    EventsAdapter$BadgesStoreClickListener(EventsAdapter eventsAdapter) {
        this.adapter = eventsAdapter;
    }

    public void onClick(View v) {
        this.adapter.openBadgesStore();
    }
}
