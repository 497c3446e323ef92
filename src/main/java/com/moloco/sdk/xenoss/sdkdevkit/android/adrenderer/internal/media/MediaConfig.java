/*
 * Immutable media settings: chunk size, a streaming flag and a minimum playable duration on
 * timeout. Equality, hash and text form all use these fields, and the hash and text also fold in a
 * fixed constant that is not stored as a field.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

public final class MediaConfig {
    public final int chunkSize;
    public final boolean isStreamingEnabled;
    public final double minStreamingPlayableDurationOnTimeoutSecs;

    public MediaConfig(int chunkSize, boolean isStreamingEnabled, double minStreamingPlayableDurationOnTimeoutSecs) {
        this.chunkSize = chunkSize;
        this.isStreamingEnabled = isStreamingEnabled;
        this.minStreamingPlayableDurationOnTimeoutSecs = minStreamingPlayableDurationOnTimeoutSecs;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MediaConfig)) return false;
        MediaConfig other = (MediaConfig) o;
        if (chunkSize != other.chunkSize) return false;
        if (isStreamingEnabled != other.isStreamingEnabled) return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with Double.hashCode.
        if (Double.compare(minStreamingPlayableDurationOnTimeoutSecs, other.minStreamingPlayableDurationOnTimeoutSecs) != 0) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int res = Integer.hashCode(chunkSize);
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        res = res * 31 + (isStreamingEnabled ? 1231 : 1237);
        res = res * 31 + Double.hashCode(minStreamingPlayableDurationOnTimeoutSecs);
        // fixed disk clean-up limit of 200 MiB
        res = res * 31 + Integer.hashCode(209715200);
        return res;
    }

    @Override
    public String toString() {
        return "MediaConfig(chunkSize=" + chunkSize
                + ", isStreamingEnabled=" + isStreamingEnabled
                + ", minStreamingPlayableDurationOnTimeoutSecs=" + minStreamingPlayableDurationOnTimeoutSecs
                + ", mediaCacheDiskCleanUpLimit=209715200)";
    }
}
