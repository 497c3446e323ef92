/*
 * Presents a list of video streams and, while started, refreshes it on a fixed period. When the
 * configured updatePeriod is positive, onStart sets up an interval that, unless the view is
 * scrolled or no user storage component exists, fetches the first chunk on the io scheduler and,
 * on the main thread, resets the list and loads that chunk as the new contents. onStop disposes
 * the interval. getStream and getRandomActiveStream search the currently loaded data.
 */
package drug.vokrug.video;

import androidx.annotation.Nullable;

import drug.vokrug.config.Config;
import drug.vokrug.dagger.Components;
import drug.vokrug.system.StreamingConfig;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import mvp.ObserverAdapter;
import mvp.list.Chunk;
import mvp.list.ListPresenter;

public class StreamListPresenter extends ListPresenter<StreamListView, VideoStream> {

    private static final Random RANDOM = new Random();

    @Nullable
    private Disposable updateSubscription;

    StreamListPresenter(StreamListProvider dataProvider) {
        super(dataProvider);
    }

    @Nullable
    public VideoStream getStream(long id) {
        // Linear scan of loaded data; returns null when no stream has the id.
        for (VideoStream stream : getData()) {
            if (stream.getId() == id) {
                return stream;
            }
        }
        return null;
    }

    @Nullable
    public VideoStream getRandomActiveStream() {
        List<VideoStream> activeStreams = new LinkedList<>();
        for (VideoStream stream : getData()) {
            // A streaming state of 0 is counted as active.
            if (stream.getStreamingState() == 0) {
                activeStreams.add(stream);
            }
        }
        if (activeStreams.isEmpty()) {
            return null;
        }
        // Picks uniformly among active streams; null is returned above when none exist.
        return activeStreams.get(RANDOM.nextInt(activeStreams.size()));
    }

    @Override
    public void onStart() {
        super.onStart();
        StreamingConfig config = Config.VIDEO_STREAM.objectFromJson(StreamingConfig.class);
        // Zero or negative periods disable polling; interval starts with delay 0, so the first
        // refresh runs immediately.
        if (config.updatePeriod > 0) {
            updateSubscription =
                    Observable.interval(0, config.updatePeriod, TimeUnit.SECONDS)
                            .filter(i -> !view.isScrolled())
                            .subscribeOn(Schedulers.io())
                            // filter store = null on logout
                            .filter(i -> Components.getUserStorageComponent() != null)
                            .flatMap(i -> getStreamListProvider().requestFirstChunk())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new ObserverAdapter<Chunk<VideoStream>>() {
                                @Override
                                public void onNext(Chunk<VideoStream> streamChunk) {
                                    // Clearing before adding makes the fetched chunk replace the
                                    // list instead of appending to it.
                                    reset();
                                    dataProvider.addChunkData(streamChunk);
                                    subscribe();
                                }
                            });
        }
    }

    private StreamListProvider getStreamListProvider() {
        return (StreamListProvider) dataProvider;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Null when polling was never started because the period was not positive.
        if (updateSubscription != null) {
            updateSubscription.dispose();
        }
    }
}
