/*
 * Holds the loaded stream list and can look up a stream by id or pick a random active one. While
 * started, it refreshes the list on a timer whose period comes from the streaming config. On each
 * tick, unless the view is scrolled, the first chunk is requested again. If the view is still not
 * scrolled when the reply arrives, that chunk replaces all of the data.
 */
package drug.vokrug.activity.material.video;

import androidx.annotation.Nullable;

import drug.vokrug.app.Components;
import drug.vokrug.system.Config;
import drug.vokrug.system.StreamingConfig;
import drug.vokrug.system.video.VideoStream;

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

    private Disposable updateSubscription;

    private static final Random RANDOM = new Random();

    StreamListPresenter(StreamListProvider dataProvider) {
        super(dataProvider);
    }

    @Nullable
    public VideoStream getStream(long id) {
        for(VideoStream stream : getData()) {
            if(stream.getId() == id) {
                return stream;
            }
        }
        return null;
    }

    @Nullable
    public VideoStream getRandomActiveStream() {
        // Streams with streaming state 0 are gathered first, so the random pick is uniform over
        // just those. If there are none, the result is null.
        List<VideoStream> activeStreams = new LinkedList<>();
        for (VideoStream stream : getData()) {
            if(stream.getStreamingState() == 0) {
                activeStreams.add(stream);
            }
        }
        if(activeStreams.isEmpty()) {
            return null;
        }
        return activeStreams.get(RANDOM.nextInt(activeStreams.size()));
    }

    @Override
    public void onStart() {
        super.onStart();
        StreamingConfig config = Config.VIDEO_STREAM.objectFromJson(StreamingConfig.class);
        // A period of zero or less turns auto-refresh off, and no timer is started.
        if(config.updatePeriod > 0) {
            // Scrolling is checked both before the request and after the reply, so a user who
            // scrolls while the request runs keeps the current list. Ticks are also skipped while
            // the user storage component is absent.
            updateSubscription = Observable.interval(config.updatePeriod, TimeUnit.SECONDS)
                    .filter(l -> !view.isScrolled())
                    .subscribeOn(Schedulers.io())
                    .filter(l -> Components.getUserStorageComponent() != null)
                    .flatMap(l -> getStreamListProvider().requestFirstChunk())
                    .filter(chunk -> !view.isScrolled())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new ObserverAdapter<Chunk<VideoStream>>(){
                        @Override
                        public void onNext(Chunk<VideoStream> videoStreamChunk) {
                            // The old data is reset before the fresh first chunk is added, so the
                            // list is replaced rather than extended.
                            reset();
                            dataProvider.addChunkData(videoStreamChunk);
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
        // Disposing stops the timer and any pending refresh request.
        if(updateSubscription != null) {
            updateSubscription.dispose();
        }
    }
}
