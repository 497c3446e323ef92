/*
 * Picks one notification implementation at construction and forwards every call to it.
 * NOTIFICATION_COMPONENT_VERSION 2 selects NotificationComponent, and any other value selects
 * OldNotificationComponent, which also receives the core.
 */
package drug.vokrug.system.component.notification;

import android.content.Context;

import drug.vokrug.system.Config;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.component.ClientComponent;
import drug.vokrug.system.component.CoreComponent;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.utils.INotificationListener;

public class ConfigurationNotificationComponent extends CoreComponent implements INotificationComponent {
	private final INotificationComponent instance;
	
	public ConfigurationNotificationComponent(Context context, IClientCore core, MessageStorageComponent messageStorage,
			UserStorageComponent userStorage, ClientComponent client) {
		super();
		// The version is read only here, so a later config change takes effect only when a new
		// component is constructed.
		if(Config.NOTIFICATION_COMPONENT_VERSION.getInt() == 2)
			this.instance = new NotificationComponent(context, messageStorage, userStorage, client);
		else
			this.instance = new OldNotificationComponent(context, core, messageStorage, userStorage);
	}
	
	@Override
	public void destroy() {
		this.instance.destroy();
	}

	@Override
	public void addListener(INotificationListener notificationListener) {
		this.instance.addListener(notificationListener);
	}
}
