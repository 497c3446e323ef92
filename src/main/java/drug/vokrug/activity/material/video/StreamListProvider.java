/*
 * Loads pages of the stream list from the server for one list type and turns each reply into a
 * chunk. query sends a list command with an offset, and the command and parsing are subscribed on
 * the io scheduler. The provider is built with a StreamListFilter. requestFirstChunk asks for the
 * start of the list as if no data were loaded.
 */
package drug.vokrug.activity.material.video;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.activity.material.main.search.todo.RxUtils;
import drug.vokrug.system.UserInfoFactory;
import drug.vokrug.system.video.VideoStream;
import drug.vokrug.system.video.commands.StreamListCommand;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import mvp.list.Chunk;
import mvp.list.ListDataProvider;
import mvp.list.ListState;

class StreamListProvider extends ListDataProvider<VideoStream> {

    @StreamListCommand.StreamListType
    private final long streamListType;

    protected StreamListProvider(@StreamListCommand.StreamListType long type, ListState<VideoStream> state) {
        super(new StreamListFilter(), state);
        this.streamListType = type;
    }

    @Override
    protected Observable<Chunk<VideoStream>> query(List<VideoStream> currentData, int offset) {
        // The server offset is the number of loaded items plus offset. For example, with 20
        // streams loaded and offset 0, the command asks from position 20.
        StreamListCommand command = new StreamListCommand(streamListType, currentData.size() + offset);
        return RxUtils.observableFrom(command)
                .map(objects -> parse(objects))
                .subscribeOn(Schedulers.io());
    }

    private Chunk<VideoStream> parse(Object[] objects) {
        // The reply is read as two booleans, end and then hasAll, followed by one collection per
        // stream.
        Boolean[] logic = (Boolean[]) objects[0];
        boolean end = logic[0];
        boolean hasAll = logic[1];
        ICollection[] data = (ICollection[]) objects[1];
        List<VideoStream> result = new LinkedList<>();
        for (ICollection entry : data) {
            Iterator it = entry.iterator();
            VideoStream stream = new VideoStream();
            Object[] streamData = (Object[]) it.next();
            // users are parsed before the stream itself is filled
            UserInfoFactory.getInstance().parseUsers((ICollection[]) it.next());
            stream.updateFromServer(streamData);
            result.add(stream);
        }
        // Chunk takes hasAll before end, the reverse of the order in which they are read.
        return new Chunk<>(hasAll, end, result);
    }

    public Observable<Chunk<VideoStream>> requestFirstChunk() {
        return query(Collections.emptyList(), 0);
    }
}
