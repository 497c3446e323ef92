/*
 * Requests the online status of a list of user ids with command 136. When the answer arrives, it
 * writes each user's online flag and last-seen time into the shared user repository. It then posts
 * one UI event naming every requested id.
 */
package drug.vokrug.system.command;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.crash.CrashCollector;
import drug.vokrug.dagger.Components;
import drug.vokrug.events.UserInfoEvent;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.server.data.Command;
import drug.vokrug.system.component.UsersRepository;

public class OnlineStatusCommand extends Command {

    private Long[] userIds;

    public OnlineStatusCommand(Long... userIds) {
        super(136, Components.getCommandQueueComponent());
        this.userIds = userIds;
        addParam(userIds);
    }

    @Override
    public void parseAnswer(long cid, Object[] results) {
        // Answer rows are matched to the requested ids by position. If the row count differs from
        // the id count, the error is logged and the whole answer is dropped without updating
        // anyone.
        ICollection[] lines = (ICollection[]) results[1];
        if (lines.length != userIds.length) {
            CrashCollector.logException(new IllegalStateException("Wrong answer for 136 command!"));
            return;
        }
        int i = 0;
        for (ICollection line : lines) {
            Iterator iterator = line.iterator();
            Boolean isOnline = (Boolean) iterator.next();
            Long serverLastTimeOnline = (Long) iterator.next();

            Long uid = userIds[i++];

            UsersRepository userStorage = Components.getUserStorageComponent();
            UserInfo user = userStorage.getUser(uid);
            user.setOnline(isOnline);
            // A null last-online time leaves the stored value unchanged, while the online flag is
            // overwritten for every row.
            if (serverLastTimeOnline != null) {
                user.setServerLastTimeOnline(serverLastTimeOnline);
            }
            userStorage.notifyUserChange(user);
        }
        eventBus.postUI(new UserInfoEvent(userIds));
    }

}
