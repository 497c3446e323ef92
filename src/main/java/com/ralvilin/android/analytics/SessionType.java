package com.ralvilin.android.analytics;

/**
 * How the current app session began, as reported with the app-opened event. statsValue is the
 * string the statistics carry.
 */
public enum SessionType {
    NEW("new"),
    CONTINUED("continued");

    /**
     * The statistics match on this string, so keep it fixed even if a constant is renamed.
     */
    public final String statsValue;

    SessionType(String statsValue) {
        this.statsValue = statsValue;
    }
}
