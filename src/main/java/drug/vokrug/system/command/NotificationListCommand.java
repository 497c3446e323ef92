/*
 * Fetches notifications in pages of Command.LIMIT and collects them in one list shared by every
 * command in the chain. Each answer converts its items into Notification objects, skipping nulls
 * and ones already held. It then passes reaskChunkForFullData a follow-up command whose offset
 * counts all items seen. When no further page is requested, the whole list goes to
 * NotificationStorage.
 */
package drug.vokrug.system.command;

import com.ralvilin.util.ICollection;

import drug.vokrug.dagger.Components;
import drug.vokrug.events.TabNotificationEvent;
import drug.vokrug.objects.system.Notification;
import drug.vokrug.objects.system.NotificationFactory;
import drug.vokrug.server.data.Command;
import drug.vokrug.system.NotificationStorage;

import java.util.ArrayList;
import java.util.List;

public class NotificationListCommand extends Command {
	private final List<Notification> newNotificationList;
    private int receivedCount;

    public NotificationListCommand() {
        this(Command.LIMIT, 0, new ArrayList<Notification>());
	}

	private NotificationListCommand(long limit, Integer offset, List<Notification> newNotificationList) {
		super(111, Components.getCommandQueueComponent());
		addParam(new Long[] { limit, (long)offset });
		this.newNotificationList = newNotificationList;
        this.receivedCount = offset;
	}


    @SuppressWarnings("cast")
	@Override
    public void parseAnswer(long id, Object[] result) {
		ICollection[] list = (ICollection[]) result[1];
        for (ICollection item : list) {
            Notification n = NotificationFactory.getInstance().getNotification(item);
            if (n != null && !newNotificationList.contains(n)) {
				newNotificationList.add(n);
			}
            // Counts every raw item, including those dropped as null or duplicate, so the next
            // offset follows the server's position; 20 items received give offset 20 even if 3
            // were skipped.
            receivedCount++;
        }
        if (!reaskChunkForFullData(new NotificationListCommand(LIMIT, receivedCount, newNotificationList), result)){
			NotificationStorage.getInstance().addNotifications(newNotificationList);
		}
		eventBus.post(new TabNotificationEvent(), new drug.vokrug.events.Notification());
    }
}
