/*
 * Parses an incoming notification, signals the tab and stores the notification. Unless command
 * pushes are to be shown, it also reports a friendship request for the notification's user.
 */
package drug.vokrug.system.listeners;

import drug.vokrug.dagger.Components;
import drug.vokrug.events.TabNotificationEvent;
import drug.vokrug.objects.system.Notification;
import drug.vokrug.objects.system.NotificationFactory;
import drug.vokrug.system.NotificationStorage;
import drug.vokrug.system.component.notification.notifications.domain.NotificationsUserScopeUseCases;
import drug.vokrug.user.IUserUseCases;

public class NotificationListener extends AbstractCommandListener {
    @Override
    public void commandReceived(Object[] args) {
        NotificationFactory factory = NotificationFactory.getInstance();
        Notification notification = factory.getNotification(args[0]);
        // If the factory returns null, handling stops with no event and nothing stored.
        if (notification == null) {
            return;
        }

        eventBus.post(new TabNotificationEvent());

        IUserUseCases userUseCases = Components.getUserUseCases();
        // When user use cases are unavailable the flag is false, so the friendship-request path
        // runs.
        boolean shouldShowCommandPush = userUseCases != null && userUseCases.needShowCommandPush();

        NotificationStorage.getInstance().addNotification(notification, true);

        // The notification is already stored in both branches; this only skips the
        // friendship-request call.
        if (shouldShowCommandPush) {
            return;
        }

        NotificationsUserScopeUseCases userScopeNotification = Components.getNotificationsUseCases();
        if (notification.getUserId() != null && userScopeNotification != null) {
            userScopeNotification.newFriendshipRequest(notification.getUserId());
        }
	}
}
