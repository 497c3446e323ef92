package drug.vokrug.objects.business.message;

import drug.vokrug.objects.system.Notification;
import drug.vokrug.system.command.NotificationDeleteCommand;

/**
 * Presents a server notification as an always-incoming message of type NOTIFICATION. The
 * notification id is negated, so the base markRead never sends a message command for it.
 */
public abstract class NotificationMessage extends Message {
    private final Notification notification;

    public NotificationMessage(Notification not) {
        super(not.getUserId(), not.getTime(), -1L*not.getId(), not.isRead(), true, MessageType.NOTIFICATION);
        notification = not;
    }

	@Override
	public boolean markRead() {
		boolean result = false;
	    read = true;
        if (!notification.isDeleted()) {
	        new NotificationDeleteCommand(notification.getId()).send();
        	notification.setDeleted(true);
	        result = true;
        }
        return result;
    }
}
