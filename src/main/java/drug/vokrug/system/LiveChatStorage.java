/*
 * Holds live chat messages per region id. Each list is ordered newest first by server time and,
 * unless keepAll is on, is cut back to a configured maximum after every insert. A blocked message
 * is marked when the current user is a moderator and removed otherwise. The maximum comes from
 * ConfigManager's LIVE_ITEMS_COUNT, whose default is 50.
 */
package drug.vokrug.system;

import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.system.LiveChatItem;
import drug.vokrug.utils.UserInfoStorage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Storage for live chat messages
 */
public class LiveChatStorage {
    private static final int LAST_ITEMS_COUNT;
    static {
        // Read once, when the class loads. If ConfigManager has not been initialised yet,
        // getInstance builds a defaults-only config, so this becomes 50. Later config changes do
        // not alter it.
        LAST_ITEMS_COUNT = (int) ConfigManager.getInstance().getLongValue(ConfigManager.LIVE_ITEMS_COUNT);
    }

    public static final String RUSSIA_REGION_ID = "0";

    private static LiveChatStorage instance;
    private final Map<String, List<LiveChatItem>> items = new HashMap<String, List<LiveChatItem>>();
    private boolean keepAll = false;

    private LiveChatStorage() {
    }

    public synchronized static LiveChatStorage getInstance() {
        if (instance == null) {
            instance = new LiveChatStorage();
        }
        return instance;
    }

    public synchronized void addLiveChatItem(String regionId, LiveChatItem item) {
        List<LiveChatItem> list = items.get(regionId);
        if (list == null) {
            list = new ArrayList<LiveChatItem>();
            items.put(regionId, list);
        }
        // An item already present by equals is skipped entirely, and no trimming happens in that
        // case.
        if (!list.contains(item)) {
            insertItemWithOrder(list, item);
            if (!keepAll) {
                removeOldItems(regionId);
            }
        }
    }

    /**
     * Keeps the list in descending server time. With times [30,20,10], an item at 40 goes to the
     * front. An item at 20 is placed after the existing 20, giving [30,20,20,10].
     */
    private void insertItemWithOrder(List<LiveChatItem> list, LiveChatItem item) {
        if (list.size() == 0) {
            list.add(item);
        } else {
            LiveChatItem first = list.get(0);

            if (first.getServerTime() < item.getServerTime()){
                list.add(0, item);
                return;
            }

            // Reaching this loop means the first item's time is at least the new item's time, so
            // the loop is sure to stop by index 0 at the latest. Items with equal times end up
            // after the existing ones.
            for (int i = list.size() - 1; i >= 0; i--) {
                LiveChatItem other = list.get(i);
                if (other.getServerTime() >= item.getServerTime()) {
                    list.add(i + 1, item);
                    return;
                }
            }
        }
    }

    /**
     * Not synchronized. It returns the stored list itself. The empty list returned for an unknown
     * region is not stored, so adding to it changes nothing.
     */
    public List<LiveChatItem> getItems(String regionId) {
        List<LiveChatItem> list = items.get(regionId);
        if (list == null) list = new ArrayList<LiveChatItem>();
        return list;
    }

    public synchronized void messageWasBlocked(long messageId) {
        boolean isModer = false;
        CurrentUserInfo currentUser = UserInfoStorage.getCurrentUser2();
        if(currentUser != null) {
            isModer = currentUser.isModerator();
        }
        outer: for (List<LiveChatItem> list : items.values()) {
            for (LiveChatItem item : list) {
                if (item.getMessageId() == messageId) {
                    if(isModer) {
                        item.block();
                    } else {
                        list.remove(item);
                    }
                    // Leaves both loops right after the match, so iteration never continues over a
                    // list that was just modified. Only the first matching message is handled.
                    break outer;
                }
            }
        }
    }

    public synchronized void clearLiveChat(String regionId) {
        items.remove(regionId);
    }

    public synchronized Long getEarliestMessageId(String regionId) {
        List<LiveChatItem> list = items.get(regionId);
        if (list == null || list.size() == 0) return null;
        // The list is newest first, so its last element holds the oldest message.
        return list.get(list.size() - 1).getMessageId();
    }

    private void removeOldItems(String regionId) {
        List<LiveChatItem> oldList = items.remove(regionId);
        if (oldList.size() > LAST_ITEMS_COUNT) {
            // Keeps the head of the list, which holds the newest items. Copying into a new list
            // lets the old list and its sublist view be dropped.
            ArrayList<LiveChatItem> newList = new ArrayList<LiveChatItem>(oldList.subList(0, Math.min(oldList.size(), LAST_ITEMS_COUNT)));
            items.put(regionId, newList);
        } else {
            items.put(regionId, oldList);
        }
    }

    private synchronized void clearOldItems() {
        for (String regionId : new HashSet<String>(items.keySet())) {
            removeOldItems(regionId);
        }
    }

    /**
     * Switching keepAll off trims every region's list at once, not only on the next insert.
     */
    public void keepAll(boolean keepAll) {
        this.keepAll = keepAll;
        if (!keepAll) clearOldItems();
    }
}
