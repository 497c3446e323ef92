/*
 * Chat list marker for where ghost mode starts or ends; a start item has view type 17 and an end
 * item 18.
 */
package drug.vokrug.activity.chat;

public class GhostModeItem extends ChatItem {

    public static final Long TYPE_START = 0L;
    public static final Long TYPE_END = 1L;
    public boolean start;

    public GhostModeItem(long stableId, boolean start) {
        super(stableId);
        this.start = start;
    }

    @Override
    public int getViewType() {
        return start ? 17 : 18;
    }
}
