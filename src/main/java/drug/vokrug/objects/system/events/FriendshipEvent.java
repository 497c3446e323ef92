/*
 * Event recording a friendship between the current user and another user; it takes no action when
 * it happens. Equality and hashing add the other user's id to the base fields, so events that
 * differ only in the other user stay distinct.
 */
package drug.vokrug.objects.system.events;

import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.Event;
import drug.vokrug.system.component.UsersRepository;

public class FriendshipEvent extends Event {

    private final Long otherUserId;

    public FriendshipEvent(Long currentUserId, Long otherUserId, Long time) {
        super(currentUserId, time);
        this.otherUserId = otherUserId;
    }

    public Long getOtherUserId() {
        return otherUserId;
    }

    public UserInfo getOtherUser() {
        UsersRepository usersStorage = Components.getUserStorageComponent();
        // Returns null when no user storage component is available.
        if (usersStorage != null) {
            return usersStorage.getUser(otherUserId);
        }
        return null;
    }

    @Override
    public int hashCode() {
        // Folds the other user's id into the base hash with multiplier 31, counting null as 0, so
        // it stays consistent with equals.
        return super.hashCode() * 31 + (otherUserId != null ? otherUserId.hashCode() : 0);
    }

    @Override
    public boolean equals(Object o) {
        // Uses instanceof, so subclass instances can compare equal to this class.
        if (!(o instanceof FriendshipEvent)) return false;
        FriendshipEvent o2 = (FriendshipEvent) o;
        return super.equals(o)
                && ((o2.otherUserId != null && o2.otherUserId.equals(otherUserId)) || (o2.otherUserId == null && otherUserId == null));
    }

    @Override
    public void onEventHappens() {

    }
}
