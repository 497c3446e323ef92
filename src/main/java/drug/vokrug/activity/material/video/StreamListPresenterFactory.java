/*
 * Builds stream list presenters for one list type. Each presenter starts from saved list state
 * when a bundle is given.
 */
package drug.vokrug.activity.material.video;

import android.os.Bundle;

import drug.vokrug.activity.material.main.ListPresenterStateSerialization;
import drug.vokrug.system.video.VideoStream;
import drug.vokrug.system.video.commands.StreamListCommand;

import mvp.PresenterFactory;
import mvp.list.ListDataProvider;
import mvp.list.ListState;

public class StreamListPresenterFactory implements PresenterFactory<StreamListPresenter, StreamListView> {

    public static final String STATE = "state";

    @StreamListCommand.StreamListType
    private long streamType;

    public StreamListPresenterFactory(@StreamListCommand.StreamListType long type) {
        streamType = type;
    }

    @Override
    public StreamListPresenter create(Bundle state) {
        // A null bundle means a fresh start from the initial list state. Otherwise the string
        // stored under STATE is deserialized.
        ListState<VideoStream> savedState = state == null
                ? ListDataProvider.initialState()
                : ListPresenterStateSerialization
                    .deserializeState(state.getString(STATE));
        // The presenter reads its data through this provider, which is built from the list type
        // and the state.
        StreamListProvider dataProvider = new StreamListProvider(streamType, savedState);
        return new StreamListPresenter(dataProvider);
    }

    @Override
    public void save(StreamListPresenter presenter, Bundle state) {
        String jsonState = null;
        state.putString(STATE, jsonState);
    }
}
