/*
 * Keeps photo complaints, live complaints and a set of marked user ids in one lazily created
 * shared instance. addComplaint files each complaint by its runtime type at the front of its list
 * and skips one that is already present by equals. Adding to a list or clearing one posts a
 * ModerEvent and a TabNotificationEvent on the event bus. Readers get copies of the lists, and the
 * considered-marking methods flag the first matching complaint in place.
 */
package drug.vokrug.system;

import drug.vokrug.activity.mian.events.ModerEvent;
import drug.vokrug.bus.EventBus;
import drug.vokrug.events.TabNotificationEvent;
import drug.vokrug.objects.system.Complaint;
import drug.vokrug.objects.system.LiveComplaint;
import drug.vokrug.objects.system.PhotoComplaint;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ComplaintStorage {

	private final List<LiveComplaint> liveComplaints;
	private final List<PhotoComplaint> photoComplaints;
	private final Set<Long> markedUsers;
	private static ComplaintStorage cs;

	private ComplaintStorage() {
		photoComplaints = new ArrayList<>();
		liveComplaints = new ArrayList<>();
		markedUsers = new HashSet<Long>();
	}

	/**
	 * Synchronized so that two threads cannot both see null and each build an instance.
	 */
	public synchronized static ComplaintStorage getInstance() {
		if (cs == null) {
			cs = new ComplaintStorage();
		}
		return cs;
	}

	private void notifyUpdates() {
		EventBus.instance.post(new ModerEvent());
		EventBus.instance.post(new TabNotificationEvent());
	}

	/**
	 * A Complaint of any other subclass is dropped, and no event is posted for it.
	 */
	public synchronized void addComplaint(Complaint c) {
		if (c instanceof PhotoComplaint) {
			addComplaint(photoComplaints, (PhotoComplaint)c);
		} else
		if (c instanceof LiveComplaint) {
			addComplaint(liveComplaints, (LiveComplaint)c);
		}
	}

	public void clear() {
		synchronized (this) {
			photoComplaints.clear();
			liveComplaints.clear();
			markedUsers.clear();
		}
	}

	/**
	 * Only the first complaint with this user id is marked; later ones for the same user stay as
	 * they are.
	 */
	public synchronized void markPhotoComplaintAsConsidered(Long userId) {
		Iterator<PhotoComplaint> pci = photoComplaints.iterator();
		while (pci.hasNext()) {
			PhotoComplaint pc = pci.next();
			if (pc.getUserId().equals(userId)) {
				pc.markAsConsidered();
				return;
			}
		}
	}

	public void setMarked(Long key) {
		this.markedUsers.add(key);
	}

	/**
	 * A copy of the photo complaints, newest first.
	 */
	public synchronized ArrayList<PhotoComplaint> getPhotoComplaints() {
		return new ArrayList<>(photoComplaints);
	}

	/**
	 * A copy of the live complaints, newest first.
	 */
	public synchronized ArrayList<LiveComplaint> getLiveComplaints() {
		return new ArrayList<>(liveComplaints);
	}

	public synchronized void clearPhotoComplaints() {
		photoComplaints.clear();
		notifyUpdates();
	}

	public synchronized void clearLiveComplaints() {
		liveComplaints.clear();
		notifyUpdates();
	}

	/**
	 * Marks the live complaint about the message with this id, as markPhotoComplaintAsConsidered
	 * does for a user's photo.
	 */
	public synchronized void markLiveComplaintAsConsidered(Long messageId) {
		for (LiveComplaint lc : liveComplaints) {
			if (lc.getMessageId() != null && lc.getMessageId().equals(messageId)) {
				lc.markAsConsidered();
				return;
			}
		}
	}

	public boolean isMarked(Long key) {
		return markedUsers.contains(key);
	}

	/**
	 * Runs under the lock taken by the public addComplaint. A duplicate returns before the event
	 * is posted, so readers are notified only on a real change.
	 */
	private <T extends Complaint> void addComplaint(List<T> list, T complaint) {
		if (list.contains(complaint)) return;
		list.add(0, complaint);
		notifyUpdates();
	}
}
