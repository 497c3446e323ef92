/*
 * Keeps a process-wide, in-memory list of friendship-request notifications and publishes the
 * list's size through a BehaviorSubject that starts at 0. Only FriendshipRequestNotification
 * instances are stored, and a notification already in the list (by equals) is not added twice.
 * Additions are also passed to the friends use cases as incoming friendship requests, one at a
 * time with a sound flag or as a batch of user ids. Removing by user id also clears the app-scope
 * notification of type FRIENDSHIP_REQUEST. The count is re-emitted after each change. The list
 * methods lock on the instance; the two subject accessors do not.
 */
package drug.vokrug.system;

import drug.vokrug.dagger.Components;
import drug.vokrug.notifications.push.domain.NotificationTypes;
import drug.vokrug.objects.system.FriendshipRequestNotification;
import drug.vokrug.objects.system.Notification;
import drug.vokrug.user.IFriendsUseCases;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class NotificationStorage {

    /**
     * Created lazily by getInstance under the class lock and kept for the life of the process.
     */
    private static NotificationStorage instance;

    private final List<FriendshipRequestNotification> friendshipNotifications;
    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so a late observer still
     * gets the current count without waiting for the next change.
     */
    private final io.reactivex.subjects.BehaviorSubject rxFriendsNotificationCount;

    private NotificationStorage() {
        friendshipNotifications = new ArrayList<>();
        // the count starts at zero
        io.reactivex.subjects.BehaviorSubject countSubject = io.reactivex.subjects.BehaviorSubject.createDefault(0);
        rxFriendsNotificationCount = countSubject;
    }

    public static synchronized NotificationStorage getInstance() {
        if (instance == null) {
            instance = new NotificationStorage();
        }
        return instance;
    }

    /**
     * Any other Notification subtype is dropped with no emission. A duplicate friendship
     * notification still causes an emission, but the size it carries is unchanged.
     */
    public synchronized <T extends Notification> void addNotification(@NotNull T notification, boolean playSound) {
        if (notification instanceof FriendshipRequestNotification) {
            addNotification(friendshipNotifications, (FriendshipRequestNotification) notification, playSound);
            rxFriendsNotificationCount.onNext(friendshipNotifications.size());
        }
    }

    /**
     * If the friends use cases are unavailable, nothing is stored and nothing is emitted. The
     * whole list, before type filtering, goes to the mapper for the bulk forward. The contains
     * check also sees items added earlier in the same loop, so a request repeated within the batch
     * is stored once.
     */
    public synchronized void addNotifications(List<Notification> notifications) {
        IFriendsUseCases friendsUseCases = Components.getFriendsUseCases();
        if (friendsUseCases != null) {
            friendsUseCases.addIncomingFriendshipRequests(NotificationStorageDecorator.Companion.mapNotificationsToUserIds(notifications));
            for (Notification notification : notifications) {
                if (notification instanceof FriendshipRequestNotification &&
                        !friendshipNotifications.contains(notification)) {
                    friendshipNotifications.add((FriendshipRequestNotification) notification);
                }
            }
            rxFriendsNotificationCount.onNext(friendshipNotifications.size());
        }
    }

    /**
     * Unlike the batch path, the notification is stored even when the friends use cases are
     * missing; only the forward is skipped. A duplicate is neither stored nor forwarded, so its
     * sound is not played again.
     */
    private synchronized <T extends Notification> void addNotification(List<T> notifications, T notification, boolean playSound) {
        IFriendsUseCases friendsUseCases = Components.getFriendsUseCases();
        if (!notifications.contains(notification)) {
            notifications.add(notification);
            if (friendsUseCases != null) {
                friendsUseCases.addIncomingFriendshipRequest(notification.getUserId(), playSound);
            }
        }
    }

    /**
     * Unboxes the subject's last value, which is 0 until the first add or remove.
     */
    public int getFriendsNotificationCountValue() {
        // current value of the subject, null once it has completed or failed
        Object value = rxFriendsNotificationCount.getValue();
        return (Integer) value;
    }

    /**
     * Returns the first match in insertion order, or null if no stored notification has this user
     * id.
     */
    public synchronized FriendshipRequestNotification getFriendshipNotificationByUserId(Long userId) {
        for (FriendshipRequestNotification notification : friendshipNotifications) {
            if (notification.getUserId().equals(userId)) {
                return notification;
            }
        }
        return null;
    }

    public synchronized List<FriendshipRequestNotification> getFriendshipNotifications() {
        // Returns a copy, so callers can iterate or change it without holding this object's lock
        // or affecting the stored list.
        return new ArrayList<>(friendshipNotifications);
    }

    public io.reactivex.subjects.BehaviorSubject getRxFriendsNotificationCount() {
        return rxFriendsNotificationCount;
    }

    public synchronized void removeFriendshipRequestNotificationByUserId(Long userId) {
        // Matches are collected first and removed afterwards, because removing inside the for-each
        // over the same list would throw ConcurrentModificationException.
        ArrayList<FriendshipRequestNotification> toRemove = new ArrayList<>();
        for (FriendshipRequestNotification notification : friendshipNotifications) {
            if (notification.getUserId().equals(userId)) {
                toRemove.add(notification);
            }
        }
        for (FriendshipRequestNotification notification : toRemove) {
            friendshipNotifications.remove(notification);
        }
        // A null id matches nothing above, and neither the app-scope removal nor a count emission
        // happens.
        if (userId != null) {
            Components.getNotificationsAppScopeUseCases().removeNotification(NotificationTypes.FRIENDSHIP_REQUEST, userId);
            rxFriendsNotificationCount.onNext(friendshipNotifications.size());
        }
    }

}
