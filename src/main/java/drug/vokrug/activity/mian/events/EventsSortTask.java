/*
 * Copies every stored event, sorts the copy by the events' natural order, passes it to DaySplitter
 * and stores it as the last sorted list. scheduleSort queues a new task on the core timer with no
 * delay.
 */
package drug.vokrug.activity.mian.events;

import drug.vokrug.objects.system.Event;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.EventsStorage;
import drug.vokrug.utils.day.splitter.DaySplitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimerTask;

public class EventsSortTask extends TimerTask {

			@Override
			public void run() {
				EventsStorage es = EventsStorage.getInstance();
				List<Event> events = new ArrayList<Event>(es.getAllEvents());
				Collections.sort(events);
                DaySplitter.split(events);
				es.setLastSortedEventList(events);
			}

			public static void scheduleSort() {
				ClientCore.getInstance().getTimer().schedule(new EventsSortTask(), 0);
			}

		}
