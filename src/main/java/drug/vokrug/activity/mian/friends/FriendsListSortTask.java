/*
 * Builds the grouped, ordered data for the friends screen and stores it on the current user as a
 * SortedFriendsList. perform schedules one task; run gathers friendship requests, fresh familiars,
 * birthdays, online and offline friends, and familiars from the component singletons, sorts each
 * list and keeps only the non-empty ones. Several lists are sorted twice, which works because
 * Collections.sort is stable. When a list grows past friendsMaxCount, plain id order replaces the
 * nick and online orders.
 */
package drug.vokrug.activity.mian.friends;

import android.util.Pair;

import drug.vokrug.activity.mian.friends.FriendsListAdapter.GroupType;
import drug.vokrug.config.Config;
import drug.vokrug.dagger.Components;
import drug.vokrug.dagger.UserComponent;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.FriendshipRequestNotification;
import drug.vokrug.system.NotificationStorage;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TimerTask;
import java.util.concurrent.locks.Lock;

public class FriendsListSortTask extends TimerTask {

    /**
     * Oldest request first. signum turns the long time difference into -1, 0 or 1, because
     * narrowing the long straight to int could flip its sign.
     */
    private static final Comparator<FriendshipRequestNotification> friendshipRequestsComparator =
            (o1, o2) -> Long.signum(o1.getServerTime() - o2.getServerTime());

    public static final Comparator<UserInfo> NICK_COMPARATOR = (u1, u2) -> compareByNick(u1, u2);

    public static final Comparator<UserInfo> ID_COMPARATOR = (u1, u2) -> compareById(u1, u2);

    public static final Comparator<UserInfo> ONLINE_USER_COMPARATOR = (u1, u2) -> compareByOnlineSince(u1, u2);

    /**
     * Read once per task; lists above this size get id order instead of nick or online order.
     */
    public final long friendsMaxCount;

    public FriendsListSortTask() {
        friendsMaxCount = Config.getLongValue(Config.USER_STORAGE_SIZE_KEY);
    }

    /**
     * Compares nicks case-insensitively and puts null nicks after all named users; e.g. "bob"
     * sorts before "Carl" because both are lowered first.
     */
    private static int compareByNick(UserInfo u1, UserInfo u2) {
        String name1 = u1.getNick();
        String name2 = u2.getNick();
        if (name1 == null && name2 == null) return 0;
        if (name1 == null) return 1;
        if (name2 == null) return -1;
        return name1.toLowerCase().compareTo(name2.toLowerCase());
    }

    /**
     * Ascending id order, with null ids last.
     */
    private static int compareById(UserInfo u1, UserInfo u2) {
        Long id1 = u1.getId();
        Long id2 = u2.getId();
        if (id1 == null && id2 == null) return 0;
        if (id1 == null) return 1;
        if (id2 == null) return -1;
        return id1.compareTo(id2);
    }

    private static int compareByOnlineSince(UserInfo u1, UserInfo u2) {
        // the system user always goes last
        UsersRepository userComponent = Components.getUserStorageComponent();
        if (userComponent != null) {
            Long systemId = userComponent.getSystemUserId();
            if (u1.getId().equals(systemId)) return 1;
            if (u2.getId().equals(systemId)) return -1;
        }

        // Both values present: the arguments are swapped relative to Utils.compare, so the larger
        // online-since value sorts first.
        if (u1.getOnlineSince() != -1 && u2.getOnlineSince() != -1) {
            return Utils.compare(u2.getOnlineSince(), u1.getOnlineSince());
        } else if (u1.getOnlineSince() == -1 && u2.getOnlineSince() == -1) {
            // When neither user has an online-since value they fall back to nick order, which
            // ignores case and puts users without a nick last.
            return compareByNick(u1, u2);
        } else if (u1.getOnlineSince() == -1) {
            // -1 means no value, and such a user sorts after one that has a value.
            return 1;
        } else if (u2.getOnlineSince() == -1) {
            return -1;
        } else {
            return 0;
        }
    }

    private static final Comparator<FriendListItem> onlineComparator = (i1, i2) -> ONLINE_USER_COMPARATOR.compare(i1.getUser(), i2.getUser());

    private static final Comparator<FriendListItem> nickComparator = (f1, f2) -> NICK_COMPARATOR.compare(f1.getUser(), f2.getUser());

    private static final Comparator<FriendListItem> idComparator = (f1, f2) -> ID_COMPARATOR.compare(f1.getUser(), f2.getUser());

    /**
     * Fewer days to the birthday sorts first, e.g. 0 before 2.
     */
    private static final Comparator<FriendListItem> daysToBirthdayComparator = (f1, f2) -> Integer.signum(f1.getDaysToBirth() - f2.getDaysToBirth());

    // system user first, then by role id
    private static final Comparator<FriendListItem> systemUserComparator = (f1, f2) -> {
        UserComponent userComponent = Components.getUserComponent();
        if (userComponent != null) {
            UsersRepository userStorageComponent = userComponent.getUserStorageComponent();
            if (userStorageComponent != null) {
                if (userStorageComponent.isSystemUser(f1.getUserId())) return -1;
                if (userStorageComponent.isSystemUser(f2.getUserId())) return 1;
            }
        }
        // Role ids are subtracted, so the smaller role id comes first; e.g. roles 1 and 3 give -2.
        return (int) (f1.getUser().getRole().getId() - f2.getUser().getRole().getId());
    };

    /**
     * Deleted users are filtered before the emptiness check, so a group whose users are all
     * deleted is dropped, and items and types stay index-aligned.
     */
    private void addIfNotEmpty(List<List<FriendListItem>> items, List<GroupType> types, List<FriendListItem> list, GroupType type) {
        removeAllDeletedUsers(list);

        if (list.size() > 0) {
            items.add(list);
            types.add(type);
        }
    }

    private List<FriendListItem> getBirthDays() {
        List<FriendListItem> birthdays = new ArrayList<>();
        List<Long> friendsIds = Components.getFriendsUseCases().getFriendsIds();
        for (Long friendsId : friendsIds) {
            // Only friends with a days-to-birthday value of at most 2 join this group, and the
            // item carries that value for the comparator.
            Integer dtb = Components.getUserStorageComponent().getUser(friendsId).getDaysToBirthday();
            if (dtb != null && dtb <= 2) {
                birthdays.add(new FriendListItem(friendsId, dtb));
            }
        }

        // Sorted only when the friend count is below the limit; otherwise the group keeps the
        // order of getFriendsIds.
        if (friendsIds.size() < friendsMaxCount) {
            Collections.sort(birthdays, daysToBirthdayComparator);
        }

        return birthdays;
    }

    private List<FriendListItem> getFamiliar() {
        CurrentUserInfo user = Components.getCurrentUser();
        if (user == null) {
            return Collections.emptyList();
        }
        Set<Long> familiars = user.getFamiliars();
        ArrayList<FriendListItem> listItems = new ArrayList<>();
        for (Long familiar : familiars) {
            listItems.add(new FriendListItem(familiar));
        }

        // Large sets get id order. Otherwise the list is sorted by nick and then, stably, by
        // system user and role, so nick order holds within each role.
        if (listItems.size() > friendsMaxCount) {
            Collections.sort(listItems, idComparator);
        } else {
            Collections.sort(listItems, nickComparator);
            Collections.sort(listItems, systemUserComparator);
        }

        return listItems;
    }

    private List<FriendListItem> getFreshFamiliar() {
        CurrentUserInfo user = Components.getCurrentUser();
        if (user == null) {
            return Collections.emptyList();
        }

        ArrayList<FriendListItem> listItems = new ArrayList<>();
        for (Long familiar : user.getFreshFamiliars()) {
            listItems.add(new FriendListItem(familiar));
        }

        // Same size rule as the familiar list, but sorted by nick only.
        if (listItems.size() > friendsMaxCount) {
            Collections.sort(listItems, idComparator);
        } else {
            Collections.sort(listItems, nickComparator);
        }

        return listItems;
    }

    private Pair<List<FriendListItem>, List<FriendListItem>> getFriends() {
        List<Long> friendsIds = Components.getFriendsUseCases().getFriendsIds();
        Pair<List<FriendListItem>, List<FriendListItem>> result = new Pair<>(new ArrayList<>(), new ArrayList<>());
        // Each friend lands in exactly one list: first holds online friends, second holds offline
        // ones.
        for (Long friendsId : friendsIds) {
            if (Components.getUserStorageComponent().getUser(friendsId).isOnline()) {
                result.first.add(new FriendListItem(friendsId));
            } else {
                result.second.add(new FriendListItem(friendsId));
            }
        }

        // Over the limit only the offline list is sorted, by id; the online list keeps friend-id
        // order.
        if (friendsIds.size() > friendsMaxCount) {
            Collections.sort(result.second, idComparator);
        } else {
            // The sorts run under the storage's read lock, so writers using the matching write
            // lock wait until the comparators finish reading user data.
            Lock lock = Components.getUserStorageComponent().getDataChangeLock().readLock();
            lock.lock();
            try {
                // In the second pass, users that systemUserComparator ranks equal keep the online
                // order from the first pass.
                Collections.sort(result.first, onlineComparator);
                Collections.sort(result.first, systemUserComparator);
                Collections.sort(result.second, nickComparator);
                Collections.sort(result.second, systemUserComparator);
            } finally {
                lock.unlock();
            }
        }

        return result;
    }

    private List<FriendListItem> getFriendshipRequests() {
        List<FriendshipRequestNotification> requestNotification = NotificationStorage.getInstance().getFriendshipNotifications();
        Collections.sort(requestNotification, friendshipRequestsComparator);
        ArrayList<FriendListItem> freshRequests = new ArrayList<>();
        for (FriendshipRequestNotification notification : requestNotification) {
            freshRequests.add(new FriendListItem(notification.getUserId()));
        }
        return freshRequests;
    }

    private void removeAllDeletedUsers(List<FriendListItem> list) {
        // Does nothing unless the HIDE_DELETED_USERS flag is on. Removal goes through the
        // iterator, which avoids ConcurrentModificationException.
        if (!Config.HIDE_DELETED_USERS.getBoolean()) {
            return;
        }

        Iterator<FriendListItem> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getUser().isDeleted()) {
                iterator.remove();
            }
        }
    }

    public static void perform() {
        // Each call schedules a fresh task with zero delay, because a TimerTask instance can be
        // scheduled only once.
        Components.getTimerComponent().schedule(new FriendsListSortTask(), 0L);
    }

    @Override
    public void run() {
        List<List<FriendListItem>> data = new ArrayList<>();
        List<GroupType> types = new ArrayList<>();

        // This call order sets the display order of the groups: requests, fresh familiars,
        // birthdays, online, offline, familiars.
        addIfNotEmpty(data, types, getFriendshipRequests(), GroupType.REQUEST_IN);
        addIfNotEmpty(data, types, getFreshFamiliar(), GroupType.FRESH_FAMILIAR);
        addIfNotEmpty(data, types, getBirthDays(), GroupType.BIRTHDAY);

        Pair<List<FriendListItem>, List<FriendListItem>> friends = getFriends();
        addIfNotEmpty(data, types, friends.first, GroupType.ONLINE);
        addIfNotEmpty(data, types, friends.second, GroupType.OFFLINE);

        addIfNotEmpty(data, types, getFamiliar(), GroupType.FAMILIARS);

        CurrentUserInfo user = Components.getCurrentUser();
        // Without a current user the built groups are discarded.
        if (user != null) {
            user.setLastSortedList(new SortedFriendsList(data, types));
        }
    }
}
