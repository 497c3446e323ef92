/*
 * Lists the live chat wall of one region; subclasses provide the region through getRegionId and
 * the row shown when the wall is off. getListFromData turns LiveChatStorage items into rows sorted
 * newest first and closes them with a loading or empty-list row. requestCommand fetches older
 * pages. The wall setting in PreferenceManager gates listing, paging and refilling alike.
 */
package drug.vokrug.system.storage;

import android.app.Activity;

import drug.vokrug.L10n;
import drug.vokrug.activity.ListActivity;
import drug.vokrug.objects.system.IListItemInfo;
import drug.vokrug.objects.system.InformationalItemInfo;
import drug.vokrug.objects.system.ListItemInfo;
import drug.vokrug.objects.system.LiveChatItem;
import drug.vokrug.objects.system.LiveChatItemInfo;
import drug.vokrug.system.LiveChatStorage;
import drug.vokrug.system.command.Command;
import drug.vokrug.system.command.LiveListCommand;
import drug.vokrug.utils.PreferenceManager;
import drug.vokrug.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class LiveChatLIIStorage extends LIIStorage<LiveChatItemInfo> {
    public LiveChatLIIStorage() {
    }

    private final Comparator<IListItemInfo> comparator = new Comparator<IListItemInfo>() {
        @Override
        public int compare(IListItemInfo object1, IListItemInfo object2) {
            // Compares time2 against time1, reversing Utils.compare's order. The casts hold
            // because sorting runs before the loading or empty-list row is appended.
            Long time1 = ((LiveChatItemInfo) object1).getServerTime();
            Long time2 = ((LiveChatItemInfo) object2).getServerTime();
            return Utils.compare(time2, time1);
        }
    };

    @Override
    protected List<IListItemInfo> getListFromData(ListActivity activity) {
        List<IListItemInfo> res = new ArrayList<IListItemInfo>();

        // When the wall is off, the list holds only the switched-off row.
        if (!PreferenceManager.getInstance().isWallEnabled(getRegionId())) {
            res.add(getSwitchedOffItem(activity));
        } else {
            for (LiveChatItem item : LiveChatStorage.getInstance().getItems(getRegionId())) {
                res.add(new LiveChatItemInfo(item));
            }

            Collections.sort(res, comparator);

            // While receivedAll is false, a loading row ends the list. The empty-list message
            // appears only once everything has been received and no rows exist.
            if (!receivedAll) {
                res.add(getDownloadingIII());
            } else {
                if (res.isEmpty()) {
                    res.add(new InformationalItemInfo(L10n.localize("empty_list_live_chat"),
                            1));
                }
            }
        }

        return res;
    }

    public boolean isEnabled() {
        return PreferenceManager.getInstance().isWallEnabled(getRegionId());
    }

    @Override
    protected Comparator<IListItemInfo> getComparator() {
        return null;
    }

    @Override
    protected boolean needToSortAlways() {
        return false;
    }

    @Override
    public boolean isNotificationWarning() {
        return false;
    }

    @Override
    protected Command requestCommand(int limit, int offset) {
        LiveListCommand res = null;
        // Pages backwards from the earliest message stored for the region, and returns null when
        // the wall is off or everything has been received.
        if (PreferenceManager.getInstance().isWallEnabled(getRegionId()) && !receivedAll) {
            Long lastMessageId = LiveChatStorage.getInstance().getEarliestMessageId(getRegionId());
            res = new LiveListCommand(limit, getRegionId(), lastMessageId);
        }
        return res;
    }

    @Override
    public void markAllNotificationsAsShown() {
    }

    @Override
    public boolean needToRefillList() {
        // A refill also needs the wall to be enabled for the region.
        return super.needToRefillList() && PreferenceManager.getInstance().isWallEnabled(getRegionId());
    }

    @Override
    protected boolean addDownloadingLIIForEmptyList() {
        return true;
    }

    abstract protected ListItemInfo getSwitchedOffItem(Activity activity);

    abstract public String getRegionId();
    
    @Override
    protected long getStorageSize() {
        // Counts the inherited list field, not the items in LiveChatStorage.
        return list.size();
    }
}
