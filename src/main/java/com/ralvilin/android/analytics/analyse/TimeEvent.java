/*
 * Pairs a subject with a System.nanoTime() stamp taken at construction; such stamps only compare
 * with each other.
 */
package com.ralvilin.android.analytics.analyse;

public class TimeEvent<S> {
    public final long time = System.nanoTime();
    public final S subject;

    TimeEvent(S subject) {
        this.subject = subject;
    }

    @Override
    public String toString() {
        return "TimeEvent{" + time + "@" + subject + "}";
    }
}
