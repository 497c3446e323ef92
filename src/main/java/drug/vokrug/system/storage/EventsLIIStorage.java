/*
 * Presents events from the shared EventsStorage as list rows, sorted on every refresh. A loading
 * row is added while the stored list is not yet full. Paging requests are anchored at the earliest
 * stored event, and marking notifications as shown flags every stored event.
 */
package drug.vokrug.system.storage;

import drug.vokrug.activity.ListActivity;
import drug.vokrug.objects.system.Event;
import drug.vokrug.objects.system.EventItemInfo;
import drug.vokrug.objects.system.IListItemInfo;
import drug.vokrug.objects.system.InformationalItemInfo;
import drug.vokrug.system.EventsStorage;
import drug.vokrug.system.command.Command;
import drug.vokrug.system.command.EventListCommand;
import drug.vokrug.utils.Utils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EventsLIIStorage extends LIIStorage<EventItemInfo> {

	/**
	 * Any informational row sorts after the events. Events are ordered by server time with object2
	 * passed first, which reverses Utils.compare's order.
	 */
	private final Comparator<IListItemInfo> comparator = new Comparator<IListItemInfo>() {
		@Override
		public int compare(IListItemInfo object1, IListItemInfo object2) {
			if (object1 instanceof InformationalItemInfo) {
				return 1;
			} else if (object2 instanceof InformationalItemInfo) {
				return -1;
			}
			return Utils.compare(((EventItemInfo) object2).getEvent().getServerEventTime().longValue(),
					((EventItemInfo) object1).getEvent().getServerEventTime().longValue());
		}
	};

	@Override
	protected Comparator<IListItemInfo> getComparator() {
		return comparator;
	}

	@Override
	protected List<IListItemInfo> getListFromData(ListActivity activity) {
		List<IListItemInfo> result = new ArrayList<IListItemInfo>();
		for (Event e : EventsStorage.getInstance().getAllEvents()) {
			result.add(e.getItemInfo());
		}
		if (!EventsStorage.getInstance().isFullList()) {
			// The loading row is appended only while EventsStorage reports the list as incomplete,
			// so it ends up last after sorting.
			result.add(getDownloadingIII());
		}
		return result;
	}

	@Override
	public void markAllNotificationsAsShown() {
		for (Event event : EventsStorage.getInstance().getAllEvents()) {
			event.setShownForUser(true);
		}
	}

	@Override
	protected boolean needToSortAlways() {
		return true;
	}

	@Override
	public boolean isNotificationWarning() {
		return false;
	}

	@Override
	protected Command requestCommand(int limit, int offset) {
		// The offset is ignored; the request asks for limit events starting from the earliest
		// event already stored.
		return new EventListCommand(limit, EventsStorage.getInstance().getEarliestEvent());
	}

	@Override
	protected boolean addDownloadingLIIForEmptyList() {
		return true;
	}

	@Override
	protected long getStorageSize() {
		// Counts only the stored events, not the loading row.
		return EventsStorage.getInstance().getAllEvents().size();
	}
}
