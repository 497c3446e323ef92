/*
 * Contract for a page that reports a count of notifications.
 */
package drug.vokrug.activity.mian;

public interface PageWithNotification {
	public int getNotificationCount();
}
