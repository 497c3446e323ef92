/*
 * Chat list marker for a read position, with a flag for whether it follows an incoming message and
 * a mutable set of user ids; its view type is 7.
 */
package drug.vokrug.activity.chat;

import java.util.HashSet;
import java.util.Set;

public class ReadBookmarkChatItem extends ChatItem {

    public final boolean afterIncoming;
    public Set<Long> userIds = new HashSet<>();

    public ReadBookmarkChatItem(boolean afterIncoming, long stableId) {
        super(stableId);
        this.afterIncoming = afterIncoming;
    }

    @Override
    public int getViewType() {
        return 7;
    }
}
