/*
 * Casts a vote for the event's author when a row's vote button is tapped, passing the adapter's
 * activity to the vote call.
 */
package drug.vokrug.activity.mian.events;

import android.view.View;

import drug.vokrug.objects.system.Event;
import drug.vokrug.objects.system.UserActions;

class EventsAdapter$VoteAction extends EventsAdapter$EventAction {
    final EventsAdapter adapter;

    EventsAdapter$VoteAction(EventsAdapter eventsAdapter) {
        super(eventsAdapter);
        this.adapter = eventsAdapter;
    }

    @Override
    protected void perform(Event event, View view) {
        UserActions.vote(event.getAuthorId(), true, this.adapter.activity);
    }
}
