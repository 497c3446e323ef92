package drug.vokrug.system.storage;

import drug.vokrug.L10n;
import drug.vokrug.activity.ListActivity;
import drug.vokrug.dagger.Components;
import drug.vokrug.events.GodEvent;
import drug.vokrug.events.bus.EventBus;
import drug.vokrug.objects.system.IListItemInfo;
import drug.vokrug.objects.system.InformationalItemInfo;
import drug.vokrug.system.Config;
import drug.vokrug.system.command.Command;
import drug.vokrug.stats.Statistics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Base class for paged list storages. A subclass supplies the request command, the comparator and
 * the sort policy. requestToRefillList asks the server for the next chunk, using the current list
 * size as the offset. The response callback updates receivedAll and clears the in-flight flag,
 * which together gate further requests. getList hands out a copy of the list, sorted if the
 * subclass asks for sorting on read, and may end it with a shared "downloading" placeholder.
 */
public abstract class LIIStorage<T extends IListItemInfo> implements ILIIStorage {

    /**
     * Holds the items loaded so far; its size is the offset of the next chunk request.
     */
    protected List<IListItemInfo> list = new ArrayList<IListItemInfo>();
    /**
     * Set by the response callback once the server reports that no more items remain.
     */
    protected volatile boolean receivedAll = false;

    /**
     * Because this field is static, one placeholder instance is shared by every storage subclass.
     */
    private static InformationalItemInfo dowloadingLII;

    /**
     * True while a chunk request is in flight, so repeat refill calls return early instead of
     * sending duplicates.
     */
    protected volatile boolean askingForResults = false;

    //заглушка для списков, которые скачиваются
    public static InformationalItemInfo getDownloadingIII() {
        // The placeholder is created lazily on the first call and then reused.
        if(dowloadingLII != null) {
            return dowloadingLII;
        }

        dowloadingLII = new InformationalItemInfo(L10n.localize("downloading"), -1);

        return dowloadingLII;
    }

    /**
     * A refill is allowed only when more data may exist and no request is pending.
     */
    public boolean needToRefillList() {
        return !receivedAll && !askingForResults;
    }

    protected void chunkReceived(Object[] data) {
        Boolean[] dd = (Boolean[]) data[0];
        // data[0] must be a Boolean array whose element 1 means "more available"; for example, {x,
        // false} sets receivedAll to true.
        receivedAll = !dd[1];

        // Clearing this flag lets the next requestToRefillList call go ahead.
        askingForResults = false;
    }

    public void requestToRefillList(final ListActivity activity) {
        if(!needToRefillList()) {
            return;
        }

        // The chunk size comes from config and the offset is the current list size; for example,
        // 40 loaded items request from offset 40.
        Command command = requestCommand((int) Config.getLongValue(Config.LIST_CHUNK_KEY), list.size());
        // A subclass may return null to send nothing; the in-flight flag is then left unset.
        if(command == null) {
            return;
        }

        final long cid = command.getCode();
        // Set before send so that any call made while the response is pending is rejected.
        askingForResults = true;

        command.send(new Command.OnParseFinished() {
            @Override
            public void onParseFinished(long code, Object[] returnedData) {
                Statistics.trackServerActionFinish("history." + code, String.valueOf(code));
                // The chunk is handled before GodEvent is posted, so UI listeners see the updated
                // receivedAll.
                chunkReceived(returnedData);
                EventBus.instance.postUI(new GodEvent());
            }

            @Override
            public void timeout() {
                // On timeout or server error, receivedAll is left unchanged and only the in-flight
                // flag is cleared, so a later call can retry the same offset.
                registerFail();
            }

            @Override
            public void serverError(long errorCode) {
                registerFail();
            }

            private void registerFail() {
                askingForResults = false;
                Statistics.trackServerActionFail("history." + cid, String.valueOf(cid));
            }
        });

        // Start is recorded after send under the command's code, the same key that the finish and
        // fail tracking use.
        Statistics.trackServerActionStart("history." + cid, String.valueOf(cid));
    }

    /**
     * Builds the server request for up to requestChunk items starting at offset, or returns null
     * when there is nothing to request.
     */
    protected abstract Command requestCommand(int requestChunk, int offset);

    /**
     * Добавить элемент в хранилище
     * @param item информация о добавляемом элементе
     * @param positionHint подсказка, куда в коллекцию вставить новый элемент
     */
    public void put(T item, int positionHint) {
        // positionHint must lie between 0 and size, or List.add throws.
        list.add(positionHint, item);
        // Storages that do not sort on read are sorted here on every insert, so the hint only
        // decides the final position when the comparator is null.
        if(!needToSortAlways() && getComparator() != null) {
            Collections.sort(list, getComparator());
        }
    }

    //добавление элемента с непроверяемым приведением к типу хранилища
    public void putLII(IListItemInfo item, int positionHint) {
        // Because of erasure the cast is not checked here; a wrong type only fails where T is used
        // later.
        put((T)item, positionHint);
    }

    public List<IListItemInfo> getList(ListActivity listActivity) {
        // With no current user, a fresh empty list is returned and the stored items are not
        // touched.
        if(Components.getCurrentUser() == null) {
            return new ArrayList<IListItemInfo>();
        }

        List<IListItemInfo> listFromData = getListFromData(listActivity);

        if(listFromData == null) {
            // A copy is returned, so callers and the sort below never change the internal list.
            listFromData = new ArrayList<IListItemInfo>(list);

            // When a subclass enables this, the placeholder is appended while receivedAll is
            // false, whatever the list size.
            if(addDownloadingLIIForEmptyList() && !receivedAll) {
                listFromData.add(getDownloadingIII());
            }
        }

        // This sort also applies to a list supplied by the subclass and to the placeholder.
        if(needToSortAlways() && getComparator() != null) {
            Collections.sort(listFromData, getComparator());
        }

        return listFromData;
    }

    protected boolean addDownloadingLIIForEmptyList() {
        return false;
    }

    /**
     * A subclass may return a ready-made list; null falls back to the stored items.
     */
    protected List<IListItemInfo> getListFromData(ListActivity listActivity) {
        return null;
    };

    /**
     * Вернуть, надо ли сортировать всегда
     * @return
     */
    protected abstract boolean needToSortAlways();

    /**
     * Returns the order for sorting, or null, in which case put and getList never sort.
     */
    protected abstract Comparator<IListItemInfo> getComparator();

    /**
     * The base version reports false even when the list has no items.
     */
    public boolean isEmpty() {
        return false;
    }

    public boolean isComplete() {
        return receivedAll;
    }

    /**
     * askingForResults is left unchanged, so a request already in flight still blocks new ones
     * until its callback clears it.
     */
    public void clear() {
        list.clear();
        receivedAll = false;
    }
}
