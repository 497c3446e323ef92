/*
 * A row for an outgoing friend request. It behaves exactly like a friend row.
 */
package drug.vokrug.objects.system;

public class FriendOutcomeRequestItemInfo extends FriendItemInfo {
    
    public FriendOutcomeRequestItemInfo(Long friendID) {
        super(friendID);
    }

}
