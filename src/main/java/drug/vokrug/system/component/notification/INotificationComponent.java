/*
 * Common contract of the notification implementations: teardown and listener registration.
 */
package drug.vokrug.system.component.notification;

import drug.vokrug.utils.INotificationListener;

public interface INotificationComponent {
	void destroy();

	void addListener(INotificationListener notificationListener);
}
