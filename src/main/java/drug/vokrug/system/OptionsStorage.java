/*
 * Stores boolean options in memory under a two-level key given as a [group, option] pair, and
 * reads any option that was never set as true. markOption sends a MarkOptionCommand for the pair
 * and then records false locally. The maps are plain HashMaps with no locking.
 */
package drug.vokrug.system;

import drug.vokrug.system.command.MarkOptionCommand;

import java.util.HashMap;
import java.util.Map;

public class OptionsStorage {

    /**
     * Each pair is {groupKey, optionKey}. Only indexes 0 and 1 are read.
     */
    public static final Long[] ANALYZE_PHONE_BOOK_OPTION_PAIR = {0L, 1L};
    public static final Long[] ADD_HELP_MESSAGES_PAIR = {0L, 4L};
    private static final boolean DEFAULT_VALUE = true;
    private static OptionsStorage instance;

    private final Map<Long, Map<Long, Boolean>> options;

    private OptionsStorage() {
        options = new HashMap<>();
    }

    public static synchronized OptionsStorage getInstance() {
        if (instance == null) {
            instance = new OptionsStorage();
        }
        return instance;
    }

    /**
     * Example: before any set call, ADD_HELP_MESSAGES_PAIR finds no map for group 0 and returns
     * the default, true.
     */
    public boolean getOption(Long[] pair) {
        Map<Long, Boolean> group = options.get(pair[0]);
        if (group == null) {
            return DEFAULT_VALUE;
        }
        Boolean isChecked = group.get(pair[1]);
        if (isChecked == null) {
            return DEFAULT_VALUE;
        }
        return isChecked;
    }

    public void markOption(Long[] pair) {
        new MarkOptionCommand(pair).send();
        // The local value becomes false right after send returns, whatever the command's outcome,
        // so getOption on this pair returns false from then on.
        setOption(pair, false);
    }

    public void setOption(Long[] pair, Boolean isChecked) {
        final Long groupKey = pair[0];
        final Long optionKey = pair[1];
        // The group map is created on first write, so options sharing a group key end up in one
        // inner map.
        Map<Long, Boolean> group = options.get(groupKey);
        if (group == null) {
            group = new HashMap<>();
            options.put(groupKey, group);
        }
        group.put(optionKey, isChecked);
    }
}
