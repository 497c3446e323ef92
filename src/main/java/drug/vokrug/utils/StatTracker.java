/*
 * Reports statistics events named by joining a fixed anchor and the given parts with dots. For
 * example, new StatTracker("chat", "menu").userAction("send") reports chat.menu.send as a user
 * action.
 */
package drug.vokrug.utils;

import drug.vokrug.stats.Statistics;

public class StatTracker {
    public final static String NEW_SEARCH = "new.search";
    private final String anchor;

    public StatTracker(String anchor) {
        this.anchor = anchor;
    }

    public StatTracker(String prefix, String postfix) {
        this.anchor = prefix + "." + postfix;
    }

    public void systemAction(String id) {
        Statistics.systemAction(anchor + "." + id);
    }

    public void userAction(String id) {
        Statistics.userAction(anchor + "." + id);
    }

    /**
     * Two parts give anchor.group.id.
     */
    public void userAction(String group, String id) {
        StringBuilder sb = new StringBuilder();
        sb.append(anchor);
        sb.append(".");
        sb.append(group);
        sb.append(".");
        sb.append(id);
        Statistics.userAction(sb.toString());
    }
}
