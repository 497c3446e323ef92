/*
 * Base click handler for event row buttons: it reads the Event stored in the view's tag, lets the
 * subclass act on it, then records a statistic.
 */
package drug.vokrug.activity.mian.events;

import android.view.View;

import drug.vokrug.objects.system.Event;
import drug.vokrug.stats.Statistics;

abstract class EventsAdapter$EventAction implements View.OnClickListener {
    final EventsAdapter adapter;

    EventsAdapter$EventAction(EventsAdapter eventsAdapter) {
        this.adapter = eventsAdapter;
    }

    public void onClick(View view) {
        Object tag = view.getTag();
        // A missing tag, or one that is not an Event, skips both the action and the tracking.
        if (tag != null && (tag instanceof Event)) {
            Event event = (Event) tag;
            perform(event, view);
            // The tracked name is the event's simple class name followed directly by this
            // action's.
            Statistics.trackAction(event.getClass().getSimpleName() + getClass().getSimpleName());
        }
    }

    protected abstract void perform(Event event, View view);
}
