package drug.vokrug.activity.material;

import drug.vokrug.activity.material.main.search.AdDataProviderWrapper;
import drug.vokrug.activity.material.main.search.ListWithAdsItem;
import drug.vokrug.crash.CrashCollector;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.List;

import mvp.list.Chunk;

/**
 * The wrapped provider's subscriber inside AdDataProviderWrapper: each list the wrapped provider
 * publishes (its whole data on subscribe, then each new page) is wrapped item by item, gets its
 * ads through fillWithAd and joins the wrapper's data as one chunk.
 * The second argument is the index R8 gave this callback among the merged ones; the wrapper
 * passes 1 and only that callback is served.
 */
public class DataProviderCallback extends DisposableSubscriber<List> {

    private final AdDataProviderWrapper wrapper;
    private final int index;

    public DataProviderCallback(AdDataProviderWrapper wrapper, int index) {
        this.wrapper = wrapper;
        this.index = index;
    }

    @Override
    public void onNext(List list) {
        List<ListWithAdsItem> wrapped = new ArrayList<>(list.size());
        for (Object item : list) {
            wrapped.add(new ListWithAdsItem<>(item));
        }
        // The ads are placed in the wrapped list before the chunk is built, so the chunk carries
        // this page with its ads already mixed in.
        wrapper.fillWithAd((List) wrapped);
        // hasMore is read as each page arrives, so the chunk's flag is the wrapper's state after
        // this page.
        wrapper.addChunkData(new Chunk<>(wrapper.hasMore(), wrapped));
    }

    @Override
    public void onError(Throwable t) {
        // The error is only logged. Under Reactive Streams the stream has ended, so no further
        // pages reach this subscriber.
        CrashCollector.logException(t);
    }

    @Override
    public void onComplete() {
    }
}
