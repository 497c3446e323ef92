/*
 * Shows a read marker row with the avatars of the users in the bound item. The label text depends
 * only on whether the chat is a dialog, so it is set once in the constructor.
 */
package drug.vokrug.activity.chat.adapter;

import android.view.View;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.activity.chat.ChatItem;
import drug.vokrug.activity.chat.ReadBookmarkChatItem;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.views.shape.AvatarsRowLayout;

import mvp.R;

public class ReadBookmarkViewHolder extends ChatItemHolder{

    TextView text;
    AvatarsRowLayout photos;

    public ReadBookmarkViewHolder(View itemView, Chat chat) {
        super(itemView, chat);
        text = (TextView) itemView.findViewById(R.id.text);
        photos = (AvatarsRowLayout) itemView.findViewById(drug.vokrug.R.id.photos);
        text.setText(L10n.localize(chat.isDialog() ? "chat_read_mark" : "chat_read_mark_group"));
    }

    @Override
    protected void onBind(ChatItem item) {
        ReadBookmarkChatItem rbci = (ReadBookmarkChatItem) item;
        // In a dialog the label is hidden when the marker follows an incoming message; group chats
        // always show it.
        text.setVisibility( (chat.isDialog() && rbci.afterIncoming) ? View.GONE : View.VISIBLE);
        photos.showUsers(rbci.userIds);
    }

}
