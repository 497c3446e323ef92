/*
 * Creates StreamListPresenters for one stream list type, building each around a StreamListProvider
 * whose state comes from the bundle or from the initial list state.
 */
package drug.vokrug.video;

import android.os.Bundle;

import drug.vokrug.activity.material.main.ListPresenterStateSerialization;
import drug.vokrug.videostreams.StreamListType;

import mvp.PresenterFactory;
import mvp.list.ListDataProvider;
import mvp.list.ListState;

public class StreamListPresenterFactory
        implements PresenterFactory<StreamListPresenter, StreamListView> {

    private static final String STATE = "state";

    private StreamListType streamType;

    StreamListPresenterFactory(StreamListType streamType) {
        this.streamType = streamType;
    }

    @Override
    public StreamListPresenter create(Bundle bundle) {
        // Without a bundle the presenter starts from the empty initial state; otherwise the string
        // under STATE is deserialized.
        ListState<VideoStream> state = bundle != null
                ? ListPresenterStateSerialization.deserializeState(bundle.getString(STATE))
                : (ListState<VideoStream>) ListDataProvider.initialState();
        StreamListProvider dataProvider = new StreamListProvider(streamType, state);
        return new StreamListPresenter(dataProvider);
    }

    @Override
    public void save(StreamListPresenter presenter, Bundle bundle) {
        // Only null is written under the key, so no list content is kept in the bundle.
        bundle.putString(STATE, null);
    }
}
