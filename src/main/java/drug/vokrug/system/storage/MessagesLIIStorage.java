/*
 * Keeps the dialogs list: one row per conversation's last message, with closed chats skipped, or a
 * single empty-list row when nothing remains. updateList rebuilds it from the current user's last
 * messages, once at construction and again on each update carrying bit 0x20. getListFromData hands
 * out copies. getNotificationCountForUser counts the unread messages in one conversation.
 */
package drug.vokrug.system.storage;

import drug.vokrug.L10n;
import drug.vokrug.activity.ListActivity;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.Message;
import drug.vokrug.objects.system.IListItemInfo;
import drug.vokrug.objects.system.InformationalItemInfo;
import drug.vokrug.objects.system.ListItemInfo;
import drug.vokrug.objects.system.MessageItemInfo;
import drug.vokrug.objects.system.Updates;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.IUpdateLitener;
import drug.vokrug.system.PriorityList;
import drug.vokrug.system.command.Command;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class MessagesLIIStorage extends LIIStorage<MessageItemInfo> implements IUpdateLitener {
    /**
     * Never edited in place: updateList builds a new list and swaps in the reference.
     */
    private ArrayList<ListItemInfo> messagesLIIs = new ArrayList<ListItemInfo>();

    /**
     * Cached only when the localized text exists; otherwise each call returns a new row showing
     * the raw key.
     */
    private static InformationalItemInfo dialogsEmptyListLII;

    public MessagesLIIStorage() {
        updateList();

        ClientCore.getInstance().addUpdateListener(this, PriorityList.Priority.HIGH);
    }

    private static InformationalItemInfo getDialogsEmptyListLII() {
        if (MessagesLIIStorage.dialogsEmptyListLII != null) {
            return MessagesLIIStorage.dialogsEmptyListLII;
        } else {
            if (L10n.contains("empty_list_dialogs")) {
                dialogsEmptyListLII = new InformationalItemInfo(L10n.localize("empty_list_dialogs"), -1);
                return dialogsEmptyListLII;
            } else {
                return new InformationalItemInfo("empty_list_dialogs", -1);
            }
        }
    }

    public int getNotificationCountForUser(Long userId) {
        // With no current user the count is 0.
        if (UserInfoStorage.getCurrentUser() == null) {
            return 0;
        }

        int res = 0;
        List<Message> messages = UserInfoStorage.getCurrentUser().getMessageList(userId);

        for (Message m : messages) {
            if (!m.isRead()) {
                res++;
            }
        }

        return res;
    }

    // Unread messages first, then newest first
    private final Comparator<ListItemInfo> comparator = new Comparator<ListItemInfo>() {
        @Override
        public int compare(ListItemInfo object1, ListItemInfo object2) {
            // The casts hold because the empty-list row is added only when no message rows exist,
            // so sorting only ever sees MessageItemInfo.
            Message m1 = ((MessageItemInfo) object1).getMessage();
            Message m2 = ((MessageItemInfo) object2).getMessage();

            if (m1.isRead() != m2.isRead()) {
                return m1.isRead() ? 1 : -1;
            }

            return Utils.compare(m2.getServerTime(), m1.getServerTime());
        }
    };

    @Override
    protected List<IListItemInfo> getListFromData(final ListActivity activity) {
        synchronized (messagesLIIs) {
            // A shallow clone: callers get their own list but share the row objects. The raw cast
            // is needed because an ArrayList<ListItemInfo> is not a List<IListItemInfo>.
            return (List) messagesLIIs.clone();
        }
    }

    private void updateList() {
        ArrayList<ListItemInfo> newList = new ArrayList<ListItemInfo>();

        CurrentUserInfo cui = UserInfoStorage.getCurrentUser();
        if (cui != null) {
            Map<Long, Message> lastMessages = cui.getLastMessages();
            // Holds lastMessages' monitor for the whole walk over its values.
            synchronized (lastMessages) {
                for (Message m : lastMessages.values()) {
                    long userId = m.getUserId();

                    if (!cui.isChatClosed(userId)) {
                        MessageItemInfo lii = new MessageItemInfo(m);
                        newList.add(lii);
                    }
                }
            }
        }

        // The empty-list row replaces sorting, since a single row needs no order.
        if (newList.size() == 0) {
            newList.add(getDialogsEmptyListLII());
        } else {
            Collections.sort(newList, comparator);
        }

        // The new list is built without the lock; only the reference swap happens under it.
        synchronized (messagesLIIs) {
            messagesLIIs = newList;
        }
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
        return null;
    }

    @Override
    protected long getStorageSize() {
        return 0;
    }

    @Override
    public void update(Updates updates) {
        // Only bit 0x20 of the non-user flags triggers a rebuild.
        if ((updates.getNonUserUpdates() & 0x20) != 0) {
            updateList();
        }
    }

    @Override
    public boolean showMessages(Updates updates) {
        return false;
    }
}
