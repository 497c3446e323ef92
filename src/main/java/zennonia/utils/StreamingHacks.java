/*
 * Decodes a bit mask into the set of flags whose bits are all set; v = 3 yields
 * DISABLE_RECORDING_HINT, and unknown bits are ignored.
 */
package zennonia.utils;

import java.util.HashSet;
import java.util.Set;

public enum StreamingHacks {
    DISABLE_RECORDING_HINT(1 << 0),
    ;

    public final int value;

    private StreamingHacks(int v) {
        this.value = v;
    }

    public static Set<StreamingHacks> parse(int v) {
        Set<StreamingHacks> hacks = new HashSet<>();
        for (StreamingHacks e : StreamingHacks.values()) {
            if ((v & e.value) == e.value) {
                hacks.add(e);
            }
        }
        return hacks;
    }
}
