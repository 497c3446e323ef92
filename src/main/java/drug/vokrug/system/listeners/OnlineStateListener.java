/*
 * Applies a user's online-state change to the users repository and then broadcasts the user's id
 * on the bus.
 */
package drug.vokrug.system.listeners;

import drug.vokrug.dagger.Components;
import drug.vokrug.events.UserInfoEvent;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.component.UsersRepository;

public class OnlineStateListener extends AbstractCommandListener {
    @Override
    public void commandReceived(Object[] args) {
        long id = (Long) args[0];
        UsersRepository userStorage = Components.getUserStorageComponent();
        UserInfo user = userStorage.getOrCreateUser(id);
        Boolean online = (Boolean) args[1];
        user.setOnline(online);

        // The third argument is optional; only a non-null value updates the server last-online
        // time.
        if (args.length > 2) {
            Long onlineSince = (Long) args[2];
            if (onlineSince != null) {
                user.setServerLastTimeOnline(onlineSince);
            }
        }
        // Online-since is set to the current server time on every command, whether the user went
        // online or offline.
        user.setOnlineSince(Components.getIDateTimeUseCases().getServerTime());
        // Repository listeners are notified before the bus event is posted.
        userStorage.notifyUserChange(user);

        eventBus.post(new UserInfoEvent(id));
    }
}
