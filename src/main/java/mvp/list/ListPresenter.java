/*
 * Drives a list view from a ListDataProvider. On start it redraws the view, subscribes for list
 * updates and queries the first page if nothing is loaded. Every update, error or completion
 * redraws the whole view from the provider's current data. Reaching the end of the list asks for
 * the next page. On stop both the update subscription and any running load are released, while
 * loaded data and hasMore are kept.
 */
package mvp.list;

import android.util.Log;

import drug.vokrug.DgvgCommandTimeoutException;
import drug.vokrug.DgvgRemoteException;
import drug.vokrug.crash.CrashCollector;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;

import mvp.ViewPresenter;

public abstract class ListPresenter<ILV extends IListView<T>, T> extends ViewPresenter<ILV> {

    final protected ListDataProvider<T> dataProvider;
    private Disposable disposable = Disposables.empty();

    public ListPresenter(ListDataProvider<T> dataProvider) {
        this.dataProvider = dataProvider;
    }

    @Override
    public void onStart() {
        updateViewState();
        subscribe();
        dataProvider.subscribeOnStart();
    }

    protected static final String TAG = "RX_PRESENTER";

    protected void subscribe() {
        Log.d(TAG, "subscribe");
        // latestOnly is true, so bursts of updates collapse into the newest; that is enough
        // because each update triggers a full redraw from provider data rather than using the
        // emitted list.
        disposable = dataProvider.subscribe(true, new DisposableSubscriber<List<T>>() {
            @Override
            public void onError(Throwable t) {
                if (t instanceof DgvgRemoteException || t instanceof DgvgCommandTimeoutException) {
                    // remote and timeout errors are ignored here
                } else {
                    CrashCollector.logException(t);
                }
                updateViewState();
            }

            @Override
            public void onComplete() {
                Log.d(TAG, "onCompleted in " + this.toString());
                updateViewState();
                cancel();
            }

            @Override
            public void onNext(List<T> data) {
                Log.d(TAG, "onNext:" + data.size());
                updateViewState();
            }

            @Override
            public String toString() {
                return super.toString() + "in ListPresenter";
            }
        });
        // Subscribing first means the first page's update reaches this subscriber.
        queryDataOnSubscribe();
    }

    protected void queryDataOnSubscribe() {
        if (dataProvider.getData().isEmpty()) {
            queryData();
        }
    }

    /**
     * Visibility follows hasMore and emptiness. More pending and empty shows the empty loader and
     * the list; more pending with items shows the footer loader and the list; nothing more and
     * empty shows only the empty view; nothing more with items shows just the list.
     */
    protected void updateViewState() {
        List<T> data = getData();
        Log.d(TAG, " dataProvider.hasMore(): " + dataProvider.hasMore
                + " dataProvider.getData().isEmpty():" + showEmptyView(data));
        view.setFooterLoaderVisible(showFooterLoader(data));
        view.showData(data);
        view.setEmptyLoaderVisible(showEmptyLoader(data));
        view.setRecyclerViewVisible(showRecycler(data));
        view.setEmptyViewVisible(showEmptyView(data));
    }

    protected boolean showEmptyLoader(List<T> data) {
        return dataProvider.hasMore() && data.isEmpty();
    }

    protected boolean showFooterLoader(List<T> data) {
        return dataProvider.hasMore() && !data.isEmpty();
    }

    protected boolean showEmptyView(List<T> data) {
        return !dataProvider.hasMore() && data.isEmpty();
    }

    protected boolean showRecycler(List<T> data) {
        return dataProvider.hasMore || !data.isEmpty();
    }

    protected void queryData() {
        dataProvider.query();
    }

    @Override
    public void onStop() {
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
        // Stopping also cancels a load in flight; since hasMore is left set, the next query
        // resumes from the loaded items.
        dataProvider.unsubscribeFromData();
    }

    public void onCloseToEnd() {
        queryData();
    }

    public void reset() {
        Log.d(TAG, "reset " + this.toString());
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
        // The provider replaces its publisher on reset, so a new subscribe() is needed before
        // further updates reach the view.
        dataProvider.reset();
    }

    public ListDataProvider<T> getDataProvider() {
        return dataProvider;
    }

    public List<T> getData() {
        return dataProvider.getData();
    }

    @Deprecated
    public int getFilteredItemCount() {
        return dataProvider.getFilteredItemCount();
    }

    public ListState<T> getState() {
        return dataProvider.getState();
    }


    public void updateItemView(T item) {
        if (view == null) return;
        // indexOf returns -1 for an absent item, which the overload below ignores.
        updateItemView(dataProvider.getData().indexOf(item));
    }

    public void updateItemView(int position) {
        if (view == null) return;
        if (position >= 0) {
            view.updateItem(position);
        }
    }

}
