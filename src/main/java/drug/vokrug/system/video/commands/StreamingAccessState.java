/*
 * Immutable streaming permission with an optional time at which a block ends.
 */
package drug.vokrug.system.video.commands;

import androidx.annotation.Nullable;

import java.util.concurrent.TimeUnit;

public class StreamingAccessState {

    private final boolean enabled;
    private final Long blockFinishTime;

    public StreamingAccessState(Boolean enabled) {
        this(enabled, null);
    }

    public StreamingAccessState(boolean enabled, Long timeoutMinutes) {
        this.enabled = enabled;
        // Minutes become an absolute wall-clock time at construction: 30 minutes gives now plus
        // 1,800,000 ms. A null timeout leaves no end time.
        if (timeoutMinutes != null) {
            this.blockFinishTime = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(timeoutMinutes);
        } else {
            this.blockFinishTime = null;
        }
    }

    public boolean isGranted() {
        return enabled;
    }

    @Nullable
    public Long getBlockFinishTimeMs() {
        return blockFinishTime;
    }
}
