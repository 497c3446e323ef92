/*
 * Static facade over two stores fetched from Components: user lookups and the current and system
 * user ids go to the UsersRepository, and friend ids go to the IFriendsLocalDataSource. Each call
 * fetches its store from Components again, so nothing is cached here and most methods only forward
 * their arguments. replaceFriendsList2 is the one method with its own logic, bringing the friend
 * store in line with a given list.
 */
package drug.vokrug.utils;

import com.lannetia.friends.data.IFriendsLocalDataSource;

import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.component.UsersRepository;

import java.util.HashSet;
import java.util.List;

@Deprecated
public class UserInfoStorage {

    private static UsersRepository getUserStorage() {
        // The user graph's repository took the older UserStorageComponent's place.
        return Components.getUserStorageComponent();
    }

    /**
     * The friends list the older component kept now lives in the friends' local data source.
     */
    private static IFriendsLocalDataSource getFriendsStorage() {
        return Components.getFriendsLocalDataSource();
    }

    public static UserInfo getUser2(Long uid) {
        return getUserStorage().getUser(uid);
    }

    public static UserInfo getOrCreateUser2(long uid) {
        return getUserStorage().getOrCreateUser(uid);
    }

    public static CurrentUserInfo getCurrentUser2() {
        return getUserStorage().getCurrentUser();
    }

    public static boolean isCurrentUser2(long uid) {
        return getUserStorage().isCurrentUser(uid);
    }

    public static boolean isCurrentUserInfo(UserInfo userInfo) {
        // A null userInfo throws NullPointerException, since getUserId is called on it directly.
        return isCurrentUser2(userInfo.getUserId() );
    }

    public static boolean hasUser2(Long uid) {
        return getUserStorage().hasUser(uid);
    }

    public static boolean isFriend2(long uid) {
        return getFriendsStorage().isFriend(uid);
    }

    public static void addFriend2(Long uid) {
        getFriendsStorage().addFriend(uid);
    }

    public static List<Long> getFriends2() {
        return getFriendsStorage().getFriendsIds();
    }

    public static void removeFriend2(Long uid) {
        getFriendsStorage().removeFriend(uid);
    }

    /**
     * Works in two passes: first it removes every stored id absent from friendsList, then it adds
     * the whole list as a set, so duplicates in the input collapse. E.g. stored {1,2} and input
     * [2,3,3] removes 1 and then adds {2,3}.
     */
    public static void replaceFriendsList2(List<Long> friendsList) {
        IFriendsLocalDataSource friends = getFriendsStorage();
        for (Long friendId : friends.getFriendsIds()) {
            if (!friendsList.contains(friendId)) {
                friends.removeFriend(friendId);
            }
        }
        friends.addFriends(new HashSet<Long>(friendsList), true);
    }

    public static void setSystemUserId2(Long uid) {
        getUserStorage().setSystemUserId(uid);
    }

    public static Long getSystemUserId2() {
        return getUserStorage().getSystemUserId();
    }

    public static boolean isCurrentUserLong(Long uid) {
        return getUserStorage().isCurrentUser(uid);
    }

}
