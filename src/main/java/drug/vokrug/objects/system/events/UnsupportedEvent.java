package drug.vokrug.objects.system.events;

import drug.vokrug.bus.IEvent;
import drug.vokrug.objects.system.Event;

/** Unsupported event is event, not supported by client */
public class UnsupportedEvent extends Event implements IEvent {

	public UnsupportedEvent(Long currentUserId, Long eventTimestamp) {
		super(currentUserId, eventTimestamp);
	}

	/**
	 * Events the client cannot interpret do nothing when handled.
	 */
	@Override
	public void onEventHappens() {}
}
