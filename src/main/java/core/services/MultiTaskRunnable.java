/*
 * Packs a target, two arguments and a task number so that one of eleven fixed calls can later run
 * as a plain Runnable. The constructor only stores the four values. run reads them back, switches
 * on taskId and casts each Object to the parameter types of the chosen call. Callers must pair
 * every taskId with arguments of matching types, because a mismatch shows up only as a
 * ClassCastException when run executes, not at construction.
 */
package core.services;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.google.common.collect.ImmutableList;


import core.utils.CoreAutoCloseable;

import io.appmetrica.analytics.AppMetricaConfig;
import io.appmetrica.analytics.AppMetricaLibraryAdapterConfig;
import io.appmetrica.analytics.impl.L0;
import io.appmetrica.analytics.impl.b0;
import io.appmetrica.analytics.impl.u1;
import io.appmetrica.analytics.plugins.PluginErrorDetails;
import io.bidmachine.AdPlacementConfig;
import io.bidmachine.BidMachine;
import io.bidmachine.BidTokenCallback;
import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.common.util.Util;
import io.bidmachine.media3.exoplayer.DecoderReuseEvaluation;
import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener;
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener;
import io.bidmachine.media3.exoplayer.source.MediaLoadData;
import io.bidmachine.media3.exoplayer.source.MediaSourceEventListener;

import java.util.Objects;

import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Player;


import queue.QueueEntry;

import task.ResponseReader;
import task.TaskPayload;
import task.TaskTarget;

import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.MediaPeriodQueueTracker;


// Runs the call selected by taskId with up to three stored arguments.
public final class MultiTaskRunnable implements Runnable {
    /**
     * Values 0 to 9 pick fixed cases; any other value, negatives included, runs the queue tracker
     * update in the default branch.
     */
    public final int taskId;
    /**
     * First operand of the chosen call, either its receiver or its first parameter depending on
     * the case.
     */
    public final Object target;
    public final Object firstArg;
    public final Object secondArg;

    public MultiTaskRunnable(Object target, Object firstArg, Object secondArg, int taskId) {
        this.taskId = taskId;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        Object target = this.target;
        switch (this.taskId) {
            case 0:
                AndroidTextRenderer.drawViewOnCanvas((View) target, (Canvas) firstArg, (CoreAutoCloseable) secondArg);
                break;
            case 1:
                L0.a((L0) target, (PluginErrorDetails) firstArg, (String) secondArg);
                break;
            case 2:
                b0.a((b0) target, (Context) firstArg, (AppMetricaLibraryAdapterConfig) secondArg);
                break;
            case 3:
                ((u1) target).b((Context) firstArg, (AppMetricaConfig) secondArg);
                break;
            case 4:
                BidMachine.b((BidTokenCallback) target, (Context) firstArg, (AdPlacementConfig) secondArg);
                break;
            case 5:
                // secondArg is passed uncast, so this case accepts an object of any type.
                Util.e((ResponseReader) target, (Runnable) firstArg, secondArg);
                break;
            case 6:
                Util.d((TaskTarget) target, (ResponseReader) firstArg, (TaskPayload) secondArg);
                break;
            case 7:
                AudioRendererEventListener.EventDispatcher.c((AudioRendererEventListener.EventDispatcher) target,
                        (Format) firstArg, (DecoderReuseEvaluation) secondArg);
                break;
            case 8:
                DrmSessionEventListener.EventDispatcher.c((DrmSessionEventListener.EventDispatcher) target,
                        (DrmSessionEventListener) firstArg, (Exception) secondArg);
                break;
            case 9:
                MediaSourceEventListener.EventDispatcher.d((MediaSourceEventListener.EventDispatcher) target,
                        (MediaSourceEventListener) firstArg, (MediaLoadData) secondArg);
                break;
            default:
                // Copies the timeline's entries into the tracker queue and records the playing and
                // reading entries. It fills in the current entry if none is set, then updates the
                // tracker with the player's present state.
                DefaultAnalyticsCollector collector = (DefaultAnalyticsCollector) target;
                Timeline snapshot = (Timeline) firstArg;
                // The getClass calls here and below only act as null checks, throwing
                // NullPointerException on a null reference.
                collector.getClass();
                ImmutableList entries = snapshot.entries();
                MediaPeriodQueueTracker holder = collector.holder;
                Player playerHandle = holder.player;
                playerHandle.getClass();
                DefaultAnalyticsCollector.MediaPeriodQueueTracker tracker = holder.queueTracker;
                Objects.requireNonNull(tracker);
                tracker.queue = ImmutableList.copyOf(entries);
                // With an empty timeline, the playing and reading entries keep their previous
                // values and secondArg is never checked.
                if (!entries.isEmpty()) {
                    // The first entry becomes the playing entry; secondArg must be a non-null
                    // QueueEntry and becomes the reading entry.
                    tracker.playingEntry = (QueueEntry) entries.get(0);
                    ((QueueEntry) secondArg).getClass();
                    tracker.readingEntry = (QueueEntry) secondArg;
                }
                // An existing current entry is kept; only a missing one is recomputed from the
                // player, queue, playing entry and period.
                if (((QueueEntry) tracker.currentEntry) == null) {
                    tracker.currentEntry = DefaultAnalyticsCollector.MediaPeriodQueueTracker.findCurrentEntry(playerHandle, (ImmutableList) tracker.queue,
                            (QueueEntry) tracker.playingEntry, (Timeline.Period) tracker.period);
                }
                tracker.update(((Player) playerHandle).currentState());
                break;
        }
    }
}
