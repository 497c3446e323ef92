/*
 * Trims or pads a shared static deque of timestamps to exactly three entries. Calls go through the
 * shared INSTANCE.
 */
package timewindow;

import java.util.ArrayDeque;

public final class TimestampWindow {

    public static final ArrayDeque<Long> timestamps   = new ArrayDeque<>();
    public static final TimestampWindow  INSTANCE   = new TimestampWindow(); // shared instance

    // keeps exactly three entries, padding with zeros or dropping the oldest
    public final synchronized void resize() {
        if(3 == timestamps.size()) {
            return;
        }
        else if(3 > timestamps.size()) {
            // Padding goes at the front, the oldest end. A deque holding one timestamp becomes [0,
            // 0, t].
            for(int i = 0, n = 3 - timestamps.size(); i < n; i++) {
                timestamps.addFirst(0L);
            }
        }
        else {
            // The surplus is removed from the front. With five entries, the two oldest are
            // dropped.
            for(int i = 0, n = timestamps.size() - 3; i < n; i++) {
                timestamps.removeFirst();
            }
        }
    }

}
