/*
 * Base for chat list entries, each with a fixed stable id and its own view type.
 */
package drug.vokrug.activity.chat;

public abstract class ChatItem {

    private long stableId;

    protected ChatItem(long stableId) {
        this.stableId = stableId;
    }

    public long getStableId() {
        return stableId;
    }

    public abstract int getViewType();
}
