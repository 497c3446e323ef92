/*
 * Removes a user from the friends repository; the user's id is the first command argument.
 */
package drug.vokrug.system.listeners;

import drug.vokrug.dagger.Components;

public class FriendshipEndListener extends AbstractCommandListener {
    @Override
    public void commandReceived(Object[] args) {
        Long id = (Long) args[0];
        Components.getFriendsRepository().removeFriend(id);
    }
}
