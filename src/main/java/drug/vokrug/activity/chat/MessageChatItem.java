/*
 * Chat list entry that wraps one message, taking its stable id from the message's universal id and
 * choosing a view type from the message type and whether the message is incoming. It also carries
 * flags for the avatar, expansion and top spacing, plus a mutable list of user ids.
 */
package drug.vokrug.activity.chat;

import drug.vokrug.system.chat.Message;
import drug.vokrug.system.chat.MessageType;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MessageChatItem extends ChatItem {

    @NotNull
    public final Message message;
    public final boolean showAva;
    public boolean alwaysExpanded;
    public boolean addTopSpacing = false;

    /**
     * The list's stable id comes straight from the message's universal id.
     */
    private static long getStableIdForMessage(Message message) {
        return message.getUniversalId();
    }

    public List<Long> readUsers = new ArrayList<>();

    public MessageChatItem(@NotNull Message message, boolean showAva) {
        super(getStableIdForMessage(message));
        this.message = message;
        this.showAva = showAva;
    }

    @Override
    public int getViewType() {
        MessageType type = message.getType();
        boolean income = message.isIncome();

        // Each listed type has its own pair of view types, incoming value first; for example, an
        // incoming PHOTO gives 4 and an outgoing one gives 5, while any type not listed falls to 0
        // or 1.
        switch (type) {
            case PRESENT:
                return income ? 6 : 13;
            case VOTE_FOR:
                return income ? 9 : 10;
            case VOTE_AGAINST:
                return income ? 11 : 12;
            case PHOTO:
                return income ? 4 : 5;
            case STICKER:
                return income ? 2 : 3;
            case AUDIO:
                return income ? 15 : 16;
            case SHARE_STREAM:
                return income ? 19 : 20;
            case VIDEO:
                return income ? 21 : 22;
            default:
                return income ? 0 : 1;
        }
    }

    /**
     * Two items are equal when they are the same class and wrap equal messages; showAva, readUsers
     * and the other flags are ignored.
     */
    @Override
    public boolean equals(Object object) {
        if (object == null)
            return false;

        if (getClass() != object.getClass())
            return false;

        MessageChatItem other = (MessageChatItem) object;

        if (!message.equals(other.message))
            return false;

        return true;
    }
}
