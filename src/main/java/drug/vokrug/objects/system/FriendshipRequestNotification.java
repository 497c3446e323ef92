/*
 * Notification subtype for friendship requests. It adds nothing to the state passed to the base
 * class.
 */
package drug.vokrug.objects.system;

public class FriendshipRequestNotification extends Notification {

    public FriendshipRequestNotification (Long id, Long serverTime, Long userId, Boolean resolved) {
        super (id, serverTime, userId, resolved);
    }
}
