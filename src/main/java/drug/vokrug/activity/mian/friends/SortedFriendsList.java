/*
 * Result of one sort, carried as a bus event: data holds the groups in order, and types gives each
 * group's GroupType at the same index.
 */
package drug.vokrug.activity.mian.friends;

import drug.vokrug.activity.mian.friends.FriendsListAdapter.GroupType;
import drug.vokrug.bus.IEvent;

import java.util.List;

public class SortedFriendsList implements IEvent {
    
    public final List<List<FriendListItem>> data;
    public final List<GroupType> types;

    public SortedFriendsList(List<List<FriendListItem>> data, List<GroupType> types) {
        this.data = data;
        this.types = types;
    }
}
