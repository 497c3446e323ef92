/*
 * Sends one user's reaction to a wall item to the server as command 185 and writes the server's
 * reply back onto the item as its vote. The request carries the item id and the reaction as a Long
 * pair, followed by the comment.
 */
package drug.vokrug.activity.mian.wall;

import drug.vokrug.dagger.Components;
import drug.vokrug.objects.system.LiveChatItem;
import drug.vokrug.server.data.Command;

import java.util.Arrays;

public class WallReactionCommand extends Command {

    /**
     * Reaction codes sent as the second element of the id/reaction pair.
     */
    public static final int NOTHING = 0;
    public static final int UP = 1;
    public static final int DOWN = 2;

    public @interface Reaction {
    }

    private final LiveChatItem item;

    public WallReactionCommand(LiveChatItem item, @Reaction int reaction, String comment) {
        super(185, Components.getCommandQueueComponent());
        this.item = item;
        addParam(new Long[]{item.getId(), (long) reaction});
        addParam(comment);
    }

    @Override
    public void parseAnswer(long requestId, Object[] answer) {
        Arrays.toString(answer);
        // The first answer element must be a boxed Long; it is unboxed and narrowed to int, so a
        // value outside the int range would wrap.
        int rate = (int) (long) (Long) answer[0];
        item.setVote(rate);
    }
}
