/*
 * Opens the profile of the event's author when a row's message button is tapped. The profile
 * screen is started from the adapter's activity.
 */
package drug.vokrug.activity.mian.events;

import android.view.View;

import drug.vokrug.activity.profile.ProfileActivity;
import drug.vokrug.objects.system.Event;

class EventsAdapter$MessageAction extends EventsAdapter$EventAction {
    final EventsAdapter adapter;

    EventsAdapter$MessageAction(EventsAdapter eventsAdapter) {
        super(eventsAdapter);
        this.adapter = eventsAdapter;
    }

    @Override
    protected void perform(Event event, View view) {
        ProfileActivity.start(this.adapter.activity, event.getAuthorId(), true, null);
    }
}
