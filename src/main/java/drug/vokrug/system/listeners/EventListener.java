package drug.vokrug.system.listeners;

import com.ralvilin.net.client.ICommandListener;

import drug.vokrug.objects.system.Event;
import drug.vokrug.objects.system.EventFactory;
import drug.vokrug.system.EventsComponent;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.utils.ThreadingUtils;

/**
 * EVENT_NEW (22): the server pushes a new feed event; args[0] is its record as EventFactory reads
 * it. The event goes into the feed (EventsComponent) and to its new-event watchers on the UI thread.
 */
public class EventListener implements ICommandListener {

	private final UsersRepository users;

	public EventListener(UsersRepository users) {
		this.users = users;
	}

	@Override
	public void commandReceived(Long requestId, Object[] args) {
		// A push without a record is dropped.
		if (args == null || args.length == 0) {
			return;
		}
		// The event is built on the receiving thread; only the feed update is posted to the UI
		// thread.
		final Event event = EventFactory.getEvent(args[0], users);
		if (event == null) {
			return;
		}
		ThreadingUtils.runOnUIThread(() -> {
			EventsComponent events = EventsComponent.get();
			// With no feed at the moment, the event is dropped.
			if (events != null) {
				events.addEvent(event);
				events.notifyNewEventWatchers(event);
			}
		});
	}

	@Override
	public void timeout() {
	}
}
