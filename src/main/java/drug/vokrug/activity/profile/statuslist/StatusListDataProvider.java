/*
 * Pages a user's status history from the server and keeps the list newest first. query takes the
 * oldest server time among loaded events and asks GetStatusListCommand for the page before it.
 * parse turns the reply into a Chunk, or reports friends-only history and returns an empty final
 * chunk. addData inserts each event by time and skips events already present, on top of the
 * DuplicateFilter given to the base class.
 */
package drug.vokrug.activity.profile.statuslist;

import com.ralvilin.util.ICollection;

import drug.vokrug.activity.material.main.search.todo.RxUtils;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.system.Event;
import drug.vokrug.objects.system.EventFactory;
import drug.vokrug.objects.system.events.UnsupportedEvent;
import drug.vokrug.system.EventsComponent;
import drug.vokrug.system.command.Command;
import drug.vokrug.system.command.GetStatusListCommand;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.system.component.UsersRepository;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import mvp.list.Chunk;
import mvp.list.DuplicateFilter;
import mvp.list.FilteredChunk;
import mvp.list.ListDataProvider;
import mvp.list.ListState;

public class StatusListDataProvider extends ListDataProvider<Event> {
    /**
     * Value of the third reply element that marks the history as friends-only.
     */
    private static final long PRIVATE_MODE_ONLY = 1;
    private final Long userId;

    protected StatusListDataProvider(ListState<Event> listState, Long userId) {
        super(new DuplicateFilter(), listState);
        this.userId = userId;
    }

    @Override
    protected Flowable<Chunk<Event>> query(List<Event> items, int count) {
        // Entries that are null or have a negative id don't count. If nothing counts, the time
        // stays at Long.MAX_VALUE and null is sent, which requests the newest page. The count
        // argument is not used; the page size is Command.LIMIT.
        Long time = Long.MAX_VALUE;
        for (Event item : items) {
            if (item == null || item.getId() < 0) {
                continue;
            }
            if (item.getServerTime() < time) {
                time = item.getServerTime();
            }
        }

        return RxUtils.observableFrom(new GetStatusListCommand(userId, Command.LIMIT, time != Long.MAX_VALUE ? time : null))
                .map(this::parse)
                .subscribeOn(Schedulers.io());
    }

    private Chunk<Event> parse(Object[] params) {
        List<Event> chunk = new ArrayList<>();

        // the user's status history is visible to friends only
        if (params.length > 2 && ((Long)params[2]).longValue() == PRIVATE_MODE_ONLY) {
            EventsComponent.get().notifyStatusPrivacyWatchers(userId);
            return new Chunk<Event>(false, chunk);
        }

        UsersRepository uc = Components.getUserStorageComponent();
        ICollection[] logs = (ICollection[]) params[1];
        // Entries that EventFactory returns as null or as UnsupportedEvent are dropped.
        for (ICollection collection : logs) {
            Event event = EventFactory.getEvent(collection, uc);
            if (event != null && !(event instanceof UnsupportedEvent)) {
                chunk.add(event);
            }
        }

        Boolean[] flags = (Boolean[]) params[0];
        // The second flag of the reply's first element becomes the chunk's flag.
        return new Chunk<Event>(flags[1], chunk);
    }

    @Override
    protected void addData(FilteredChunk<Event> filteredChunk) {
        for (Event chunk : filteredChunk.chunk.ts) {
            insertItemWithOrder(chunk);
        }
    }

    /**
     * Finds the first event strictly older than item and inserts item before it; ties go after
     * equal times. Example: times [50, 30, 10] with 40 gives index 1, so [50, 40, 30, 10]. Once
     * size has been set to i, it no longer equals data.size(), which ends the loop. An empty list,
     * or no older event, leaves size at the end of the list.
     */
    private void insertItemWithOrder(Event item) {
        if (data.contains(item)) {
            return;
        }

        Long time = item.getServerTime();
        int size = data.size();
        for (int i = 0; i < data.size(); i++) {
            if (size != data.size()) {
                break;
            }
            Event checkItem = data.get(i);
            if (checkItem != null && checkItem.getServerTime() < time) {
                size = i;
            }
        }
        data.add(size, item);
    }
}
