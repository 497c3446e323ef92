/*
 * Builds the scheduler configuration that maps each Priority to its delay, its maximum allowed
 * delay and its job flags, as the library's ConfigValue takes them, in milliseconds. get() fills
 * one entry per priority, checks that every Priority constant has an entry, and wraps the map in a
 * new SchedulerConfig.
 */
package backend.runtime;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.g;

import com.google.android.datatransport.Priority;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;



import com.google.android.datatransport.runtime.dagger.internal.Factory;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class BackendConfigProvider implements Factory {
    @Override
    public final Object get() {
        g vastOptions = new g(8);
        HashMap priorityConfigs = new HashMap();

        Priority defaultPriority = Priority.DEFAULT;
        Set<SchedulerConfig.Flag> flags = Collections.emptySet();
        if (flags == null) {
            throw new NullPointerException("Null flags");
        }
        // DEFAULT waits 30000 ms (30 s) and may be delayed at most 86400000 ms (24 h), with no
        // flags.
        priorityConfigs.put(defaultPriority, new SchedulerConfig.ConfigValue(30000L, 86400000L, flags));

        Priority highestPriority = Priority.HIGHEST;
        Set<SchedulerConfig.Flag> flags3 = Collections.emptySet();
        if (flags3 == null) {
            throw new NullPointerException("Null flags");
        }
        // HIGHEST uses the shortest delay here, 1000 ms, with the same 24 h cap.
        priorityConfigs.put(highestPriority, new SchedulerConfig.ConfigValue(1000L, 86400000L, flags3));

        Priority veryLowPriority = Priority.VERY_LOW;
        Set<SchedulerConfig.Flag> flags4 = Collections.emptySet();
        if (flags4 == null) {
            throw new NullPointerException("Null flags");
        }
        Set<SchedulerConfig.Flag> flags5 = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(new SchedulerConfig.Flag[]{SchedulerConfig.Flag.DEVICE_IDLE})));
        if (flags5 == null) {
            throw new NullPointerException("Null flags");
        }
        // VERY_LOW has both delays at 24 h and carries DEVICE_IDLE, so its jobs ask to run only
        // while the device is idle.
        priorityConfigs.put(veryLowPriority, new SchedulerConfig.ConfigValue(86400000L, 86400000L, flags5));

        // Adding a Priority constant without a matching put above makes every get() call throw
        // here.
        if (priorityConfigs.keySet().size() < Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }

        HashMap priorityOverrides = new HashMap();
        return new SchedulerConfig(vastOptions, priorityConfigs);
    }
}
