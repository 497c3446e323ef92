/*
 * Loading indicator row with nothing to fill in, so bind is empty and the chat is only stored.
 */
package drug.vokrug.activity.chat.adapter;

import android.view.View;

import drug.vokrug.system.chat.Chat;

public class LoadingViewHolder extends HeaderFooterViewHolder {
    private final Chat chat;

    public LoadingViewHolder(View itemView, Chat chat) {
        super(itemView);
        this.chat = chat;
    }

    @Override
    public void bind() {
    }
}
