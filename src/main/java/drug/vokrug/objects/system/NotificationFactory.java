/*
 * Lazily created singleton that parses a server notice collection into a Notification. The
 * collection holds, in order, a Long array of notice id, type and server time, then the user, a
 * resolved flag and one skipped element. A new friendship request yields a
 * FriendshipRequestNotification. A refusal yields null, first sending a delete command for the
 * notice when the config flag is on, and any other type also returns null.
 */
package drug.vokrug.objects.system;

import androidx.annotation.Nullable;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.config.Config;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.UserInfoFactory;
import drug.vokrug.system.command.NotificationDeleteCommand;

public class NotificationFactory {
    private static final int TYPE_NEW_FRIENDSHIP_REQUEST = 0;
    private static final int TYPE_FRIENDSHIP_REQUEST_REFUSE = 1;

    private static NotificationFactory instance;

    private NotificationFactory () {
    }

    public synchronized static NotificationFactory getInstance () {
        if (instance == null) {
            instance = new NotificationFactory ();
        }
        return instance;
    }

    @Nullable
    public Notification getNotification (Object param) {
        // 0 - id notice for delete, 1 - type. 2 - server time, 3... - type dependent params
        ICollection c = (ICollection) param;
        Iterator it = c.iterator ();
        Long[] noticeId = (Long[]) it.next ();
        UserInfo userInfo = UserInfoFactory.getInstance ().getUser (it.next ());
        Boolean resolved = (Boolean) it.next ();
        // The fourth element is read and discarded so the iterator is fully consumed in the
        // expected layout.
        it.next ();

        Notification notification = null;
        Long userId = userInfo.getId ();
        Long noticeRequestId = noticeId [0];
        int type = (int) noticeId [1].longValue ();
        switch (type) {
            case TYPE_NEW_FRIENDSHIP_REQUEST:
                notification = new FriendshipRequestNotification (noticeRequestId, noticeId [2], userId, resolved);
                break;
            case TYPE_FRIENDSHIP_REQUEST_REFUSE:
                // No notification is built for a refusal. Only the config flag decides whether the
                // server is told to delete the notice at once.
                if (Config.NOTIFICATION_DELETE_COMMAND_SEND_IMMEDIATELY.getBoolean()) {
                    new NotificationDeleteCommand (noticeRequestId).send ();
                }
                break;
            default:
                break;
        }
        return notification;
    }
}
