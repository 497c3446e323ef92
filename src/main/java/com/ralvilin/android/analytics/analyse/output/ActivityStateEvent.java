/*
 * Immutable pair of a timestamped string event and a foreground flag; toString joins them with a
 * slash.
 */
package com.ralvilin.android.analytics.analyse.output;

import com.ralvilin.android.analytics.analyse.TimeEvent;

public class ActivityStateEvent {
    public final TimeEvent<String> timeEvent;
    public final boolean foreground;

    public ActivityStateEvent(TimeEvent<String> timeEvent, boolean foreground) {
        this.timeEvent = timeEvent;
        this.foreground = foreground;
    }

    @Override
    public String toString() {
        return "ActivityState{" + timeEvent + "/" + foreground + "}";
    }
}
