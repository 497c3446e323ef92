/*
 * Builds the chats presenter over the message storage's active chats, restoring only the hasMore
 * flag from a saved bundle. save reverses this by writing the presenter's list state as a string
 * after emptying its data, so the chats themselves are never stored in the bundle and come from
 * storage again on the next create.
 */
package drug.vokrug.activity.mian.chats;

import android.os.Bundle;

import drug.vokrug.activity.material.main.ListPresenterStateSerialization;
import drug.vokrug.dagger.Components;
import drug.vokrug.system.chat.ChatsListDataProvider;
import drug.vokrug.system.chat.ChatsPresenter;
import drug.vokrug.system.component.MessageStorageComponent;

import mvp.PresenterFactory;
import mvp.list.ListState;

public class ChatsListPresenterFactory implements PresenterFactory<ChatsPresenter, IChatsListView> {

    private static final String STATE = "chats_state";

    @Override
    public ChatsPresenter create(Bundle state) {
        // Defaults to true when there is no bundle or no saved key, so a fresh list assumes more
        // chats can be loaded.
        boolean hasMore = true;
        if (state != null && state.containsKey(STATE)) {
            hasMore = ListPresenterStateSerialization.deserializeState(state.getString(STATE)).hasMore;
        }
        MessageStorageComponent messageStorageComponent = Components.getMessageStorageComponent();
        ListState listState = new ListState<>(messageStorageComponent.getActiveChats(), hasMore, 0);

        ChatsPresenter presenter;
        // create presenter (and state)
        presenter = new ChatsPresenter(new ChatsListDataProvider(listState));
        return presenter;
    }

    @Override
    public void save(ChatsPresenter presenter, Bundle bundle) {
        ListState state = presenter.getState();
        // Clears the data of the state returned by getState before serializing, so the saved
        // string carries only the flags and not the chat entries.
        state.data.clear();
        bundle.putString(STATE, ListPresenterStateSerialization.serializeState(state));
    }
}
