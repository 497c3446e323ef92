/*
 * Holds a paged list and loads further pages on demand. query() asks the subclass for chunks,
 * filters each one against the loaded items, adds the dropped count to filteredItemsCount and
 * pushes the result into dataObservable. The subscription made at construction then sets hasMore,
 * appends the items, emits them to subscribers and saves state to storage if there is one. At most
 * one load runs at a time, and querySubscription tracks it.
 */
package mvp.list;

import android.os.Parcelable;

import drug.vokrug.DgvgCommandTimeoutException;
import drug.vokrug.DgvgRemoteException;
import drug.vokrug.UIScheduler;
import drug.vokrug.crash.CrashCollector;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Predicate;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ListDataProvider<T> {

    /**
     * When a chunk reports more pages but fewer than this many items survive filtering, the next
     * page is requested at once.
     */
    private static final int MIN_CHUNK_SIZE = 10;
    protected boolean hasMore = true;
    protected final DefaultListDataStorage<? extends Parcelable> storage;
    private PublishProcessor<List<T>> publisher = PublishProcessor.create();

    /**
     * Starts disposed so the first query() can run; a live subscription means a load is in
     * progress.
     */
    private Disposable querySubscription = Disposables.disposed();

    protected PublishProcessor<FilteredChunk<T>> dataObservable = PublishProcessor.create();
    private final CompositeDisposable dataDisposable = new CompositeDisposable();
    protected List<T> data;
    private int filteredItemsCount;
    private final IChunkFilter<T> chunkFilter;

    protected ListDataProvider(IChunkFilter<T> chunkFilter, ListState<T> state) {
        this(chunkFilter, state, null);
    }

    protected ListDataProvider(IChunkFilter<T> chunkFilter, ListState<T> state, DefaultListDataStorage<? extends Parcelable> storage) {
        this.chunkFilter = chunkFilter;
        this.storage = storage;
        // An empty state here means no items, nothing filtered and hasMore still true, which is
        // what a fresh list looks like; only then is saved storage consulted.
        if (isEmptyState(state) && storage != null) {
            state = (ListState<T>) storage.restoreState();
        }
        // If no state was passed and storage gave none, start fresh.
        if (state == null) {
            state = initialState();
        }
        data = new ArrayList<>(state.data);
        this.setHasMore(state.hasMore);
        this.filteredItemsCount = state.filteredItemsCount;
        subscribeOnData();
    }

    private boolean isEmptyState(ListState<T> state) {
        return state == null || state.data.size() == 0 && state.filteredItemsCount == 0 && state.hasMore;
    }

    protected abstract Flowable<? extends Chunk<T>> query(List<T> lastData, int filteredItemCount);

    /**
     * The current list is handed over directly on the calling thread, and later lists arrive on
     * the UI thread. With latestOnly, lists the subscriber can't keep up with are dropped in
     * favour of the newest.
     */
    public Disposable subscribe(boolean latestOnly, DisposableSubscriber<List<T>> subscriber) {
        subscriber.onNext(data);
        if (latestOnly) {
            return publisher.onBackpressureLatest().observeOn(UIScheduler.uiThread()).subscribeWith(subscriber);
        } else {
            return publisher.observeOn(UIScheduler.uiThread()).subscribeWith(subscriber);
        }
    }

    protected void emitData(List<T> data) {
        publisher.onNext(data);
    }

    /**
     * Filters against the loaded items but does not add to filteredItemsCount, and pushes nothing
     * if every item was dropped.
     */
    public void addNonqueryData(List<T> data) {
        FilteredChunk<T> filteredChunk = filterChunk(new Chunk<>(hasMore(), data));
        if (!filteredChunk.chunk.ts.isEmpty()) {
            dataObservable.onNext(filteredChunk);
        }

    }

    /**
     * The chunk is filtered here for the count and then again inside addNonqueryData. hasMore is
     * set from the chunk last.
     */
    public void addChunkData(Chunk<T> chunk) {
        FilteredChunk<T> filteredChunk = filterChunk(chunk);
        this.filteredItemsCount += filteredChunk.filteredItemsCount;
        addNonqueryData(filteredChunk.chunk.ts);
        setHasMore(chunk.hasMore);
    }

    public void dataRemoved(List<T> data) {
        removeData(data);
    }

    public void query() {
        // Nothing is loaded once the source reports no more pages, or while a load is still
        // running.
        if (!hasMore()) {
            return;
        }
        if (querySubscription.isDisposed()) {
            querySubscription = query(getData(), filteredItemsCount)
                    .map(this::filterChunk)
                    .doOnNext(filteredChunk -> filteredItemsCount += filteredChunk.filteredItemsCount)
                    .doOnNext(dataObservable::onNext)
                    .filter(needLoadMore())
                    .subscribe(columnFilteredChunk -> {
                        // Example: a page of 10 where 4 were duplicates leaves 6, fewer than 10,
                        // so this subscription is released and the next page is requested straight
                        // away.
                        querySubscription.dispose();
                        query();
                    }, e -> {
                        // Remote and timeout failures only release the subscription so a later
                        // query() may retry; other failures are logged.
                        if (e instanceof DgvgRemoteException || e instanceof DgvgCommandTimeoutException) {
                            if (!querySubscription.isDisposed()) {
                                querySubscription.dispose();
                            }
                        } else {
                            CrashCollector.logException(e);
                        }
                    });
        }
    }


    protected Predicate<FilteredChunk<T>> needLoadMore() {
        return new Predicate<FilteredChunk<T>>() {
            @Override
            public boolean test(FilteredChunk<T> chunk) {
                return chunk.chunk.hasMore && chunk.chunk.ts.size() < getMinChunkSize();
            }
        };
    }

    protected FilteredChunk<T> filterChunk(Chunk<T> chunk) {
        return filterChunk(data, chunk);
    }

    protected FilteredChunk<T> filterChunk(List<T> data, Chunk<T> chunk) {
        return chunkFilter.filter(data, chunk);
    }

    private void subscribeOnData() {
        dataDisposable.add(dataObservable
                .doOnNext(ts -> {
                    // These steps run on whichever thread emitted the chunk; only the empty final
                    // consumer and error logging move to the UI thread.
                    setHasMore(ts.chunk.hasMore);
                    addData(ts);
                    emitData(ts.chunk.ts);
                    saveToStorage();
                })
                .observeOn(UIScheduler.uiThread())
                .subscribe(ignore -> {
                }, CrashCollector::logException));
    }

    public void subscribeOnStart(){}

    protected void saveToStorage() {
        if (storage == null) {
            return;
        }
        ListState<T> state = getState();
        //noinspection unchecked
        storage.storeState((ListState) state);
    }

    protected void addData(FilteredChunk<T> chunk) {
        // The list is replaced rather than changed in place, so views already returned by getData
        // keep showing the old contents.
        List<T> newData = new ArrayList<>(data);
        newData.addAll(chunk.chunk.ts);
        data = newData;
    }

    private void removeData(List<T> data) {
        List<T> newData = new ArrayList<>(this.data);
        newData.removeAll(data);
        this.data = newData;
        emitData(newData);
    }

    public List<T> getData() {
        return Collections.unmodifiableList(data);
    }

    public boolean hasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public int getFilteredItemCount() {
        return filteredItemsCount;
    }

    public ListState<T> getState() {
        return new ListState<>(data, hasMore(), filteredItemsCount);
    }

    public void reset() {
        querySubscription.dispose();
        // If clearing fails, the failure is logged and a new empty list is used.
        try {
            data.clear();
        } catch (Throwable throwable) {
            CrashCollector.logException(throwable);
            data = new ArrayList<>();
        }
        setHasMore(true);
        filteredItemsCount = 0;
        // A new publisher means existing subscribers get no further lists and must subscribe
        // again.
        publisher = PublishProcessor.create();
    }

    public static <T> ListState<T> initialState() {
        return new ListState<>(new ArrayList<>(), true, 0);
    }


    public void unsubscribeFromData() {
        querySubscription.dispose();
    }

    protected int getMinChunkSize() {
        return MIN_CHUNK_SIZE;
    }
}
