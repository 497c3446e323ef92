/*
 * Loads video streams for one list type from the server and turns the responses into list chunks.
 * query sends a StreamListCommand on the io scheduler and maps the reply through parse, which
 * builds VideoStream objects, registers their users and pushes each stream's info to the video
 * stream use cases. requestFirstChunk runs a query from an empty list and also reports the
 * returned stream ids to those use cases.
 */
package drug.vokrug.video;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.activity.material.main.search.todo.RxUtils;
import drug.vokrug.dagger.Components;
import drug.vokrug.system.UserInfoFactory;
import drug.vokrug.system.video.commands.StreamListCommand;
import drug.vokrug.videostreams.IVideoStreamUseCases;
import drug.vokrug.videostreams.StreamListType;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import mvp.list.Chunk;
import mvp.list.DuplicateFilter;
import mvp.list.ListDataProvider;
import mvp.list.ListState;

class StreamListProvider extends ListDataProvider<VideoStream> {

    private final StreamListType streamListType;

    StreamListProvider(StreamListType streamListType, ListState<VideoStream> state) {
        // DuplicateFilter is passed so repeated streams across chunks can be filtered by the base
        // provider.
        super(new DuplicateFilter<>(), state);
        this.streamListType = streamListType;
    }

    @Override
    protected Observable<Chunk<VideoStream>> query(List<VideoStream> data, int count) {
        // The command receives the total number wanted from the start (already loaded plus count),
        // not an offset.
        return RxUtils.observableFrom(new StreamListCommand(streamListType, data.size() + count))
                // parse data
                .map(this::parse)
                .subscribeOn(Schedulers.io());
    }

    /**
     * The reply's first element holds two flags, offset end and more items; the second holds one
     * collection per stream iterating its fields, its users and optionally a string pair of stream
     * id and token.
     */
    private Chunk<VideoStream> parse(Object[] objectsArr) {
        Boolean[] remained = ((Boolean[]) objectsArr[0]);
        boolean offsetEnd = remained[0];
        boolean hasMoreItems = remained[1];
        ICollection[] streamsArr = (ICollection[]) objectsArr[1];
        IVideoStreamUseCases videoStreamsUseCases = Components.getVideoStreamsUseCases();
        List<VideoStream> streams = new LinkedList<>();
        for (ICollection streamCollection : streamsArr) {
            Iterator streamIt = streamCollection.iterator();
            VideoStream stream = new VideoStream();
            Object[] objStream = (Object[]) streamIt.next();
            // Users are parsed into the user factory before the stream's own fields are applied.
            UserInfoFactory.getInstance().parseUsers((ICollection[]) streamIt.next());
            stream.updateFromServer(objStream);
            if (streamIt.hasNext()) {
                String[] params = (String[]) streamIt.next();
                String streamId = params[0];
                String streamToken = params[1];
                stream.setStreamId(streamId);
                stream.setToken(streamToken);
            }
            streams.add(stream);
            // The use cases can be null, in which case streams are still returned but not pushed.
            if (videoStreamsUseCases != null) {
                videoStreamsUseCases.updateStreamInfoLegacy(stream.toStreamInfo(), false);
            }
        }
        // Chunk takes the flags in the order more items, then offset end.
        return new Chunk<>(hasMoreItems, offsetEnd, streams);
    }

    Observable<Chunk<VideoStream>> requestFirstChunk() {
        // Passing an empty list and a count of 0 asks for a count of 0 from the start.
        return query(Collections.emptyList(), 0)
                .doOnNext(chunk -> {
                    List<VideoStream> streams = chunk.ts;
                    List<Long> onlineStreams = new LinkedList<>();
                    for (VideoStream stream : streams) {
                        onlineStreams.add(stream.getId());
                    }
                    IVideoStreamUseCases videoStreamsUseCases = Components.getVideoStreamsUseCases();
                    if (videoStreamsUseCases != null) {
                        // The id list is pushed only when use cases are available; the chunk
                        // itself passes through unchanged.
                        videoStreamsUseCases.updateStreamsListLegacy(streamListType, onlineStreams);
                    }
                });
    }
}
