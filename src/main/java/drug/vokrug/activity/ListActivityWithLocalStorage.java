/*
 * A ListActivity whose data lives in an in-memory LIIStorage that is filled page by page from the
 * server. requestToRefillList sends the subclass's ListCommand with the current item count as
 * offset. On reply it appends the items, reports the chunk to the storage and posts a GodEvent for
 * the UI. The askingForResults flag blocks a second request while one is in flight. getList builds
 * the displayed rows in order: the loaded items, then either an empty-list item (all data
 * received, nothing came) or a loading item (more expected), then whatever the subclass appends at
 * the end.
 */
package drug.vokrug.activity;

import android.os.Bundle;

import drug.vokrug.events.GodEvent;
import drug.vokrug.events.bus.EventBus;
import drug.vokrug.objects.system.IListItemInfo;
import drug.vokrug.objects.system.InformationalItemInfo;
import drug.vokrug.objects.system.ListItemInfo;
import drug.vokrug.system.command.Command;
import drug.vokrug.system.command.ListCommand;
import drug.vokrug.system.storage.LIIStorage;
import drug.vokrug.stats.Statistics;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public abstract class ListActivityWithLocalStorage extends ListActivity {

    private InformationalItemInfo emptyListLII;

    /**
     * Created when the object is built, before onCreate, so it already exists when the base
     * onCreate hands it to the list.
     */
    protected LIIStorage<?> storage = new LIIStorage<IListItemInfo>() {

        public List<IListItemInfo> getList(ListActivity activity) {
            ArrayList<IListItemInfo> list = new ArrayList<IListItemInfo>();
            list.addAll(this.list);
            // The empty item is added only when everything has arrived and nothing came;
            // emptyListLII is assigned in onCreate after super.onCreate returns.
            if (receivedAll)
                if (this.list.size() == 0)
                    list.add(emptyListLII);

            if (!receivedAll)
                list.add(getDownloadingIII());
            list.addAll(addSomethingInTheEndOfTheList());
            return list;
        };

        @Override
        protected ListCommand requestCommand(int offset, int max) {
            return getRequestCommand(offset, max);
        }

        public void requestToRefillList(ListActivity activity) {
            if (!needToRefillList())
                return;
            if (askingForResults)
                return;
            // The offset is the number of items already loaded, so with 20 items the next page
            // starts at 20 and asks for Command.LIMIT items.
            final ListCommand command = getRequestCommand((int) Command.LIMIT, list.size());
            if (command != null) {
                final long cid = command.getCode();
                // Set before sending, so refill calls made before the reply return early instead
                // of requesting the same page again.
                askingForResults = true;
                command.sendForLIIs(new ListCommand.IListCommandReceived() {
                    public void received(List<IListItemInfo> listItemInfo, Object[] offsets) {
                        Statistics.trackServerActionFinish("history." + cid, String.valueOf(cid));
                        // Received items are appended after the existing ones, keeping the
                        // server's order.
                        list.addAll(listItemInfo);
                        chunkReceived(offsets);
                        // Subscribers such as DeviceNotesActivity.handleGodEvent refresh the
                        // screen on this event.
                        EventBus.instance.postUI(new GodEvent());
                    }

                    public void timeout() {
                        // A timeout clears the in-flight flag, so the next refill call can retry.
                        registerFail();
                    }

                    private void registerFail() {
                        askingForResults = false;
                        Statistics.trackServerActionFail("history." + cid,
                                String.valueOf(cid));
                    }
                });
                Statistics.trackServerActionStart("history." + cid, String.valueOf(cid));
            }
        }

        @Override
        protected boolean needToSortAlways() {
        	// No sorting, so rows keep server order plus any local inserts, such as the note
        	// DeviceNotesActivity puts at 0.
        	return false;
        }

        @Override
        protected Comparator<IListItemInfo> getComparator() {
        	return null;
        }
    };

    protected LIIStorage<?> getStorage() {
        return storage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        emptyListLII = new InformationalItemInfo(getEmptyListText(), -1);
    }

    @Override
    protected ListParams getListsParams() {
        return new ListParams(ListType.LIST, storage, "");
    }

    /**
     * следует переопределить в случае когда в списке нужно что-нибудь создать в
     * самом конце данного списка
     */
    protected List<ListItemInfo> addSomethingInTheEndOfTheList() {
        // By default nothing is appended; a new empty list is returned on each call.
        return new ArrayList<ListItemInfo>();
    }

    protected abstract String getEmptyListText();

    protected abstract ListCommand getRequestCommand(int limit, int offset);
}
