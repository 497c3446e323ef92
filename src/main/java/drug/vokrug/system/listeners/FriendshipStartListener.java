/*
 * Handles a new friendship. It builds the user from the first argument and sets their online flag
 * from the second. It then adds them to friends, removes them from both of the current user's
 * familiar lists, and posts a user-info event last.
 */
package drug.vokrug.system.listeners;

import drug.vokrug.dagger.Components;
import drug.vokrug.events.UserInfoEvent;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.UserInfoFactory;

public class FriendshipStartListener extends AbstractCommandListener {

    @Override
    public void commandReceived(Object[] args) {
        UserInfo user = UserInfoFactory.getInstance().getUser(args[0]);
        user.setOnline((Boolean) args[1]);
        Long userId = user.getId();
        Components.getFriendsRepository().addToFriends(userId);
        CurrentUserInfo currentUser = Components.getCurrentUser();
        currentUser.removeFromFamiliars(userId);
        currentUser.removeFromFreshFamiliars(userId);
        eventBus.post(new UserInfoEvent(userId));
    }
}
