/*
 * Loads an event's comments from the server in pages, filtering out duplicates. Each query finds
 * the oldest comment already loaded and asks for the comments after it. The command response is
 * parsed into a Chunk on the io scheduler, and each new comment is inserted so the list stays
 * ordered by server time.
 */
package drug.vokrug.activity.mian.events.eventdetails;

import com.ralvilin.util.ICollection;

import drug.vokrug.activity.material.main.search.todo.RxUtils;
import drug.vokrug.objects.system.EventComment;
import drug.vokrug.system.command.EventCommentsListCommand;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import mvp.list.Chunk;
import mvp.list.DuplicateFilter;
import mvp.list.FilteredChunk;
import mvp.list.ListDataProvider;
import mvp.list.ListState;

public class EventCommentListDataProvider extends ListDataProvider<EventComment> {

    private static final Long FIRST_CHUNK_SIZE = 1L;

    public static final Long GENERAL_CHUNK_SIZE = 30L;

    private final Long eventId;

    protected EventCommentListDataProvider(ListState<EventComment> state, Long eventId) {
        super(new DuplicateFilter(), state);
        this.eventId = eventId;
    }

    @Override
    protected Flowable<Chunk<EventComment>> query(final List<EventComment> currentData, int filteredItemsCount) {
        EventComment lastItem = null;
        Long lastServerTime = Long.MAX_VALUE;

        for (EventComment item : currentData) {
            if(item != null) {
                // Items with negative ids are left out of the search for the oldest comment.
                if(item.getId() >= 0) {
                    if(item.getServerTime() < lastServerTime){
                        lastServerTime = item.getServerTime();
                        lastItem = item;
                    }
                }
            }
        }
        return RxUtils.observableFrom(new EventCommentsListCommand(eventId, (lastItem == null || lastItem.getId() == 0) ? FIRST_CHUNK_SIZE : GENERAL_CHUNK_SIZE, lastItem == null ? 0 : lastItem.getId()))
                .map(this::parse)
                .subscribeOn(Schedulers.io());
    }

    private Chunk<EventComment> parse(Object[] data) {
        boolean loadStatus;
        // data[1] holds one ICollection per comment, and each is parsed by the EventComment
        // constructor.
        ICollection[] list = (ICollection[]) data[1];
        List<EventComment> comments;
        comments = new ArrayList<>();
        for (ICollection item : list) {
            EventComment comment = new EventComment(item);
            comments.add(comment);
        }
        // The Chunk's flag comes from the second element of the Boolean array in data[0].
        loadStatus = ((Boolean[]) data[0])[1];
        return new Chunk<>(loadStatus, comments);
    }

    @Override
    protected void addData(FilteredChunk<EventComment> filteredData) {
        for (EventComment item : filteredData.chunk.ts) {
            insertItemWithOrder(item);
        }
    }

    // Keeps the list ordered by server time, newest first
    private void insertItemWithOrder(EventComment item) {
        // An item already in data is skipped, so it is never added twice.
        if (data.contains(item)) {
            return;
        }

        List<EventComment> newData = new ArrayList<>(data);
        Long serverTime = item.getServerTime();
        int index = 0;
        // Finds the first non-null item with a server time not newer than the new one. Example:
        // with times [900, 600, 300], a new 600 goes in at index 1, ahead of the existing 600.
        // Null entries do not move the index.
        for (int i = 0; i < newData.size(); i++) {
            EventComment dataItem = newData.get(i);
            if(dataItem != null) {
                if (serverTime >= dataItem.getServerTime()) {
                    break;
                }
                index = i + 1;
            }
        }
        newData.add(index, item);
        // Swaps in a new list instead of changing the current one in place.
        data = newData;
    }

    @Override
    protected int getMinChunkSize() {
        return FIRST_CHUNK_SIZE.intValue();
    }
}
