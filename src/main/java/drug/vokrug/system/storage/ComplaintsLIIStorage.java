/*
 * Keeps a ready-made list of item rows for complaints and rebuilds it whenever the client core
 * publishes an update whose non-user flags include bit 8. The constructor registers the storage as
 * a high-priority update listener, and destroy unregisters it. Subclasses supply the complaints,
 * the way each one becomes a row, and whether an empty list shows a stub row. Readers get a copy
 * of the current list under a lock, while a rebuild fills a fresh list and swaps it in.
 */
package drug.vokrug.system.storage;

import drug.vokrug.L10n;
import drug.vokrug.activity.ListActivity;
import drug.vokrug.objects.system.Complaint;
import drug.vokrug.objects.system.IListItemInfo;
import drug.vokrug.objects.system.InformationalItemInfo;
import drug.vokrug.objects.system.Updates;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.IUpdateLitener;
import drug.vokrug.system.PriorityList;
import drug.vokrug.system.command.Command;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public abstract class ComplaintsLIIStorage<T extends Complaint> extends
		LIIStorage<IListItemInfo> implements IUpdateLitener {

	private static InformationalItemInfo complaintsEmptyListLII;

	/**
	 * updateList replaces this list as a whole and never edits it in place, so a reader copying it
	 * under the lock always sees a complete list.
	 */
	private ArrayList<IListItemInfo> complaintLIIs = new ArrayList<IListItemInfo>();

	private final Object lock = new Object();

	@Override
	protected boolean needToSortAlways() {
		return false;
	}

	@Override
	protected List<IListItemInfo> getListFromData(ListActivity activity) {
		synchronized (lock) {
			// Hands back a shallow copy, so callers can change the returned list without touching
			// the stored one.
			return (List<IListItemInfo>) complaintLIIs.clone();
		}
	}

	@Override
	protected Command requestCommand(int limit, int offset) {
		return null;
	}

	@Override
	protected Comparator<IListItemInfo> getComparator() {
		return null;
	}

	@Override
	protected long getStorageSize() {
		// Reports the size of the inherited list field, not of complaintLIIs.
		return list.size();
	}

	@Override
	public boolean isComplete() {
		return true;
	}

	@Override
	public boolean isNotificationWarning() {
		return false;
	}

	public ComplaintsLIIStorage() {
		super();
		ClientCore.getInstance().addUpdateListener(this, PriorityList.Priority.HIGH);
	}

	@Override
	public void destroy() {
		super.destroy();
		ClientCore.getInstance().removeUpdateListener(this);
	}

	@Override
	public void update(Updates updates) {
		if ((updates.getNonUserUpdates() & 8) != 0) {
			updateList();
		}
	}

	@Override
	public boolean showMessages(Updates updates) {
		return false;
	}

	protected abstract List<T> getComplaints();

	protected abstract IListItemInfo getItemInfo(T complaint);

	protected abstract boolean addEmptyListLII();

	private void updateList() {
		List<T> complaints = getComplaints();
		ArrayList<IListItemInfo> complaintsLII = new ArrayList<IListItemInfo>();
		// When there are no complaints and addEmptyListLII returns false, the rebuilt list stays
		// empty.
		if (complaints.size() == 0 && addEmptyListLII()) {
			complaintsLII.add(getComplaintsEmptyListLII());
		} else {
			for (T complaint : complaints) {
				complaintsLII.add(getItemInfo(complaint));
			}
		}
		synchronized (lock) {
			complaintLIIs = complaintsLII;
		}
	}

	/**
	 * The localized stub is cached only when the key exists. Otherwise each call returns a new row
	 * showing the raw key, and the lookup is tried again on the next call.
	 */
	public static InformationalItemInfo getComplaintsEmptyListLII() {
		if (complaintsEmptyListLII != null) {
			return complaintsEmptyListLII;
		}
		if (L10n.contains("complaints_stub")) {
			complaintsEmptyListLII = new InformationalItemInfo(
					L10n.localize("complaints_stub"), -1);
			return complaintsEmptyListLII;
		}
		return new InformationalItemInfo("complaints_stub", -1);
	}
}
