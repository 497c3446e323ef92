/*
 * Carries an int and two longs for a target so run() can report them later to the receiver kind
 * selects. The receiver is a cl callback, an fm via gm, an analytics collector reached through a
 * BandwidthListener, or one of two audio dispatcher types. Kinds 0 to 3 each have a branch, and
 * any other value reaches the second audio dispatcher type.
 */
package app.dispatch2;

import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import bandwidth.BandwidthListener;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import com.google.android.exoplayer2.source.MediaSource;


import yads.cl;
import yads.fm;
import yads.gm;

public final class PositionRunnable implements Runnable {
    public final int kind;

    public PositionRunnable(Object obj, int i, long j, long j2, int i2) {
        this.kind = i2;
        this.target = obj;
        this.value = i;
        this.first = j;
        this.second = j2;
    }

    public final Object target;
    public final int value;
    public final long first;
    public final long second;

    @Override // java.lang.Runnable
    public final void run() {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                ((cl) target).a(this.value, this.first, this.second);
                return;
            case 1:
                gm.a((fm) target, this.value, this.first, this.second);
                return;
            case 2:
                DefaultAnalyticsCollector collector = ((BandwidthListener) target).collector;
                DefaultAnalyticsCollector.MediaPeriodQueueTracker tracker = collector.periodQueueTracker;
                // Builds the event time from the last period in the tracker's queue, or from null
                // when the queue is empty. For example, with periods [p1, p2], p2 is passed to
                // createEventTime.
                AnalyticsListener.EventTime eventTime = collector.createEventTime(((ImmutableList) tracker.periods).isEmpty() ? null : (MediaSource.MediaPeriodId) Iterables.last((ImmutableList) tracker.periods));
                long first = this.first;
                long second = this.second;
                // Sends the int and both longs under event id 1006, wrapped in an e built from the
                // same event time.
                collector.sendEvent(eventTime, 1006, new androidx.media3.exoplayer.analytics.e(eventTime, this.value, first, second, 1));
                return;
            case 3:
                AudioRendererEventListener audioRendererEventListener = ((AudioRendererEventListener.EventDispatcher) target).b;
                String utilValue = Util.a;
                // Passes the three values unchanged to onAudioUnderrun on the media3 dispatcher's
                // listener, in the order value, first, second.
                audioRendererEventListener.onAudioUnderrun(this.value, this.first, this.second);
                return;
            default:
                io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher.i((io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher) target, this.value, this.first, this.second);
                return;
        }
    }
}
