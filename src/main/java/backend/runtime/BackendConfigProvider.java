package backend.runtime;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.g;

import priority.Priority;

import storage.BackendConfig;

import storage.ConfigFlag;

import storage.EventConfig;

import supply.Supplier;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Every get() builds a fresh config map.
 */
public final class BackendConfigProvider implements Supplier {
    @Override
    public final Object get() {
        g vastOptions = new g(8);
        // One entry per Priority; a second put for the same key would replace the first.
        HashMap priorityConfigs = new HashMap();

        Priority defaultPriority = Priority.DEFAULT;
        Set<ConfigFlag> flags = Collections.emptySet();
        if (flags == null) {
            throw new NullPointerException("Null flags");
        }
        priorityConfigs.put(defaultPriority, new EventConfig(30000L, 86400000L, flags));

        Priority highestPriority = Priority.HIGHEST;
        Set<ConfigFlag> flags3 = Collections.emptySet();
        if (flags3 == null) {
            throw new NullPointerException("Null flags");
        }
        priorityConfigs.put(highestPriority, new EventConfig(1000L, 86400000L, flags3));

        Priority veryLowPriority = Priority.VERY_LOW;
        Set<ConfigFlag> flags4 = Collections.emptySet();
        if (flags4 == null) {
            throw new NullPointerException("Null flags");
        }
        Set<ConfigFlag> flags5 = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(new ConfigFlag[]{ConfigFlag.DEVICE_IDLE})));
        if (flags5 == null) {
            throw new NullPointerException("Null flags");
        }
        // Only VERY_LOW carries the DEVICE_IDLE flag.
        priorityConfigs.put(veryLowPriority, new EventConfig(86400000L, 86400000L, flags5));

        // Only DEFAULT, HIGHEST and VERY_LOW are put above. Any other Priority constant makes
        // get() throw until an entry is added for it.
        if (priorityConfigs.keySet().size() < Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }

        HashMap priorityOverrides = new HashMap();
        return new BackendConfig(vastOptions, priorityConfigs);
    }
}
