/*
 * Adapts a Notification into a Message for the message history. The message id is the notification
 * id negated, so id 5 becomes -5. The text is empty and the message always counts as incoming.
 */
package drug.vokrug.objects.business;

import drug.vokrug.objects.system.Notification;
import drug.vokrug.system.command.NotificationDeleteCommand;

public abstract class NotificationMessage extends Message {

    private final Notification notification;

    public NotificationMessage(Notification notification) {
        super(notification.getUserId(), notification.getServerTime(), "", -1L * notification.getId(), notification.getRead(), true);
        this.notification = notification;
    }

    /**
     * Unlike the base class, this sends a delete for the notification on every call, even when it
     * is already read.
     */
    @Override
    public void markAsReaded() {
        new NotificationDeleteCommand(notification.getId()).send();
        read = true;
    }

    protected Notification getNotification() {
        return notification;
    }

}
