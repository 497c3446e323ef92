/*
 * Base for chat list holders. bind stores the item before calling onBind, recycled lets subclasses
 * clean up before the item is cleared, and rebind redraws whatever item is stored.
 */
package drug.vokrug.activity.chat.adapter;

import androidx.fragment.app.FragmentActivity;
import android.view.View;

import drug.vokrug.activity.chat.ChatItem;
import drug.vokrug.system.chat.Chat;

public abstract class ChatItemHolder extends ViewHolder {
    final Chat chat;
    ChatItem bindedItem;

    public ChatItemHolder(View itemView, Chat chat) {
        super(itemView);
        this.chat = chat;
    }

    final void bind(ChatItem item) {
        bindedItem = item;
        onBind(item);
    }

    final void recycled() {
        onRecycled();
        bindedItem = null;
    }

    /**
     * Meant for use after bind; after recycled it passes null to onBind.
     */
    public final void rebind() {
        onBind(bindedItem);
    }

    protected abstract void onBind(ChatItem item);

    protected void onRecycled() {
    }

    /**
     * Assumes the item view was inflated with a FragmentActivity context; otherwise the cast
     * throws.
     */
    FragmentActivity getActivity() {
        return (FragmentActivity)root.getContext();
    }
}
