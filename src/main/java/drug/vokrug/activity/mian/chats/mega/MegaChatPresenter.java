/*
 * Passes new chat messages to the list's data provider one at a time and clears the unread
 * counter. The cast in clearUnreadCount requires a MegaChatDataProvider, which the factory
 * supplies.
 */
package drug.vokrug.activity.mian.chats.mega;

import java.util.Collections;

import mvp.list.IListView;
import mvp.list.ListDataProvider;
import mvp.list.ListPresenter;

class MegaChatPresenter extends ListPresenter<IListView<MegaChatMessage>, MegaChatMessage> {

    MegaChatPresenter(ListDataProvider<MegaChatMessage> dataProvider) {
        super(dataProvider);
    }

    void onNewMessage(MegaChatMessage message) {
        dataProvider.addNonqueryData(Collections.singletonList(message));
    }

    void clearUnreadCount() {
        ((MegaChatDataProvider) dataProvider).clearUnreadCount();
    }
}
