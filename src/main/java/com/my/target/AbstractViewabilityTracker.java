/*
 * Base for viewability trackers that share a StatSource; subclasses implement tracking, updates
 * and state changes, while kill detaches the tracker once and disables its stat.
 */
package com.my.target;

import android.content.Context;
import android.view.View;

public abstract class AbstractViewabilityTracker {

    private final StatSource tracker;
    protected final AdRequestContext view;
    /**
     * Set by kill; once true, getStat returns null.
     */
    private boolean killed = false;

    public abstract void track(View view);

    public abstract void update();

    public AbstractViewabilityTracker(StatSource tracker, AdRequestContext view) {
        this.tracker = tracker;
        this.view = view;
    }

    public abstract void onStateChanged(boolean visible, float percent, Context context);

    public final Stat.Item getStat() {
        if (killed) {
            return null;
        }
        return tracker.getStat();
    }

    /**
     * Repeated calls do nothing, so the tracker is removed from its source only once.
     */
    public void kill() {
        if (killed) {
            return;
        }
        tracker.remove(this);
        killed = true;
        Logger2.debug("ViewabilityTracker: StatTracker", "i'm killed");
    }
}
