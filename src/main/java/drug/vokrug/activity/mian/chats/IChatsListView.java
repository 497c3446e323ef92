/*
 * Chat list view: the generic list view over Chat items plus a mega chat refresh.
 */
package drug.vokrug.activity.mian.chats;

import drug.vokrug.system.chat.Chat;

import mvp.list.IListView;

public interface IChatsListView extends IListView<Chat> {

    void updateMegaChat();
}
