package drug.vokrug.objects.system;

import java.io.Serializable;

import drug.vokrug.system.db.DBConnection;

/**
 * A one-off prompt shown on app entry (AnnouncementBuilder): at most maxToShow times (0: no
 * limit), first on enter number firstPossibleTimeToShow, then every delayCount enters. How often it
 * was shown is kept in the announcements table (DBConnection); a negative count means never again.
 */
public class Announcement implements Serializable {

	/**
	 * Set once by the constructor and never changed; only alreadyShown moves.
	 */
	private final int id;
	private final int maxToShow;
	private final int firstPossibleTimeToShow;
	private final int delayCount;
	/**
	 * Not set by the constructor: it stays 0 until setAlreadyShown puts in the stored count.
	 */
	private int alreadyShown;

	public Announcement(int id, int maxToShow, int firstPossibleTimeToShow, int delayCount) {
		this.id = id;
		this.maxToShow = maxToShow;
		this.firstPossibleTimeToShow = firstPossibleTimeToShow;
		this.delayCount = delayCount;
	}

	public int getId() {
		return id;
	}

	public int getMaxToShow() {
		return maxToShow;
	}

	public int getFirstPossibleTimeToShow() {
		return firstPossibleTimeToShow;
	}

	public int getDelayCount() {
		return delayCount;
	}

	public int getAlreadyShown() {
		return alreadyShown;
	}

	public void setAlreadyShown(int alreadyShown) {
		this.alreadyShown = alreadyShown;
	}

	public void markAsShown() {
		// Negative means never show again. Counting up from it would undo that, so neither the
		// count nor the table changes.
		if (alreadyShown < 0) {
			return;
		}
		alreadyShown++;
		DBConnection.updateAnnouncementInfo(id, alreadyShown, true);
	}

	public void markNeverShow() {
		// Any negative value stops markAsShown from counting.
		alreadyShown = -1;
		DBConnection.updateAnnouncementInfo(id, alreadyShown, false);
	}
}
