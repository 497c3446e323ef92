/*
 * Immutable event payload holding a list of Event objects and a full-update flag, for IEvent
 * listeners.
 */
package drug.vokrug.activity.mian.events;

import drug.vokrug.events.IEvent;
import drug.vokrug.objects.system.Event;

import java.util.List;

public class EventEvent implements IEvent {
	public final boolean fullUpdate;
	public final List<Event> events;

	public EventEvent(boolean fullUpdate, List<Event> events) {
		this.fullUpdate = fullUpdate;
		this.events = events;
	}
}
