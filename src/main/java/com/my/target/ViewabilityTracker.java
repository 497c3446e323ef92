/*
 * Tracks how much of a banner view is visible over time and sends viewability stats once their
 * conditions are met. start records a start time and posts a tick task to the shared scheduler.
 * tickElapsed turns the time since start into seconds and calls trackTime, which measures the
 * weakly held view and hands the visible percent to processStats. Pending stats are one-time
 * checks at a given second, while active stats need the view at or above a percent for a duration.
 * Stats that fire are gathered into a copied context and sent through StatsSender; stop removes
 * the task and clears the view and both stat lists.
 */
package com.my.target;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

public final class ViewabilityTracker {

    /**
     * Active and pending stats both come from the ad response for key 1, and processStats removes
     * items from them as they are handled.
     */
    private final AdRequestContext activeStats;
    private final StatsSender.ViewabilityListener listener;
    private final AdRequestContext pendingStats;
    private final DelayedRunnableQueue scheduler = DelayedRunnableQueue.DEFAULT;
    /**
     * One Runnable instance, so stop can remove the same task that start posted.
     */
    private final Runnable tickTask = () -> tick(this);

    /**
     * Set by start; a later start while it is true only logs and returns.
     */
    private boolean tracking = false;
    private long startTime;
    /**
     * Held weakly, so tracking does not keep the banner view alive.
     */
    private WeakReference<View> viewRef;

    private ViewabilityTracker(AdRequestContext pendingStats,
                               AdRequestContext activeStats,
                               StatsSender.ViewabilityListener listener) {
        this.activeStats = activeStats;
        this.pendingStats = pendingStats;
        this.listener = listener;
    }

    public static ViewabilityTracker create(AdResponse adResponse, StatsSender.ViewabilityListener listener) {
        AdRequestContext pendingStats = adResponse.getPendingStats(1);
        AdRequestContext activeStats = adResponse.getActiveStats(1);
        return new ViewabilityTracker(pendingStats, activeStats, listener);
    }

    public void setView(View view) {
        // A null view clears the existing reference and keeps the object; with no reference yet,
        // null is wrapped. Either way get() returns null, and trackTime sees no view.
        if(null == view && null != viewRef) {
            viewRef.clear();
            return;
        }

        viewRef = new WeakReference<>(view);
    }

    public void start() {
        if(tracking) {
            Logger2.debug("ViewabilityBannerTracker", "banner viewability already tracking");
            return;
        }
        tracking = true;
        // elapsedRealtime is monotonic, so wall-clock changes do not affect the elapsed seconds.
        startTime = SystemClock.elapsedRealtime();
        scheduler.post(tickTask);
    }

    public void stop() {
        scheduler.remove(tickTask);
        if(viewRef != null) {
            viewRef.clear();
        }

        // With both lists emptied, processStats does nothing on any later tick.
        activeStats.items.clear();
        pendingStats.items.clear();
        viewRef = null;

    }

    public void trackTime(float totalWatchedSecs) {
        View view = null;
        double visiblePercent = 0D;
        Context context = null;

        Reference<View> bannerRef = viewRef;
        // With no live view, the percent stays 0 and the context stays null, which processStats
        // treats as having no view.
        if (bannerRef != null && (view = bannerRef.get())!= null) {
            visiblePercent = ViewabilityUtils.getVisiblePercent(view);
            context = view.getContext();
        }

        processStats(visiblePercent, totalWatchedSecs, context);
    }

    public static void tick(ViewabilityTracker vt) {
        vt.tickElapsed();
    }

    /**
     * Updates banner stats with the seconds elapsed since tracking started
     */
    private void tickElapsed() {
        long now = SystemClock.elapsedRealtime();
        long dt = now - startTime;

        // For example, 2500 ms since start gives 2.5 seconds.
        float totalWatchedSecs = dt / 1000f;

        trackTime(totalWatchedSecs);
    }

    /**
     * Checks banner viewability stats and times for active and pending stats
     *  @param vidVisiblePercent currently visible part of a banner
     * @param totalWatchedSecs watched watchSecs (total)
     * @param context context of the banner view, null if there is no view
     */
    private void processStats(double vidVisiblePercent, float totalWatchedSecs, Context context) {

        // Nothing is done once both lists are empty.
        if (!pendingStats.items.isEmpty() || !activeStats.items.isEmpty()) {

            if (context != null) {
                // If there is a banner view, then we check pending stats
                AdRequestContext completeContext = pendingStats.copyWithEmptyItems();
                // Scanning starts at the last item and stops at the first stat still due later, so
                // items before it wait for a later tick.
                while (!pendingStats.items.isEmpty()) {
                    int i = pendingStats.items.size() - 1;

                    ViewabilityStat stat =
                            (ViewabilityStat) pendingStats.items.get(i);
                    if (MathUtils.compare(stat.getTime(), totalWatchedSecs) == 1) {
                        // if stat doesn't need to be checked yet, we stop the search
                        break;
                    }

                    pendingStats.items.remove(i);

                    // A stat is sent when the visibility result matches isViewable. With a
                    // threshold of 50 and 30 percent visible, a non-viewable stat is sent and a
                    // viewable one is dropped; both are removed.
                    boolean completed = stat.viewablePercent <= vidVisiblePercent;
                    boolean duration = stat.isViewable();
                    if ((completed && duration) || (!completed && !duration)) {
                        completeContext.items.add(stat);
                    }
                }

                // We need to remove active stats that satisfy conditions - let's add them to
                // batch
                Iterator statsIterator = activeStats.items.iterator();
                while (statsIterator.hasNext()) {
                    ActiveViewabilityStat stat = (ActiveViewabilityStat) statsIterator.next();
                    // refreshTime holds the stat's viewablePercent threshold.
                    int refreshTime = stat.viewablePercent;
                    float activeTime = stat.getStartTime();
                    // A negative start time means no visible run is in progress.
                    boolean hasStartedTime = activeTime < 0f;

                    // Falling below the threshold resets the run; the first tick at or above it
                    // only records the start second.
                    boolean isPercentNotFull = vidVisiblePercent < refreshTime;
                    if (isPercentNotFull) {
                        // percent less than needed
                        stat.setStartTime(-1f);
                        continue;
                    } else if (hasStartedTime) {
                        // percent ok, remember start time
                        stat.setStartTime(totalWatchedSecs);
                        continue;
                    }

                    // For example, a start of 1.0, a current time of 3.5 and a duration of 2 give
                    // dt = 2.5, so the stat completes.
                    float dt = totalWatchedSecs - activeTime;

                    if (MathUtils.compare(dt, stat.duration) == -1) {
                        continue;
                    }

                    // Non-trackable stats that complete are removed without being sent.
                    if (stat.trackable) {
                        completeContext.items.add(stat);
                    }

                    statsIterator.remove();
                }

                // Sent on every tick that has a view and stats left, whether or not any stat
                // completed.
                StatsSender.send(completeContext, 1, listener);
            } else {
                // If there is no banner view, then we drop all started time for active stats

                for (ActiveViewabilityStat stat : (List<ActiveViewabilityStat>) activeStats.items) {
                    // Without a view, every active run restarts, while pending stats are kept.
                    stat.setStartTime(-1f);
                }
            }
        }
    }
}
