/*
 * Adapts many single-method callback interfaces from the player, track-selection, extractor,
 * transport-scheduling and ad-rendering libraries onto one class. Each instance holds one target
 * object and an integer type. Every interface method casts target, and usually its argument, to
 * the class that its code path expects. Methods with one behaviour ignore type, while transform,
 * invoke, accept, execute and get switch on it and send any unlisted value to their default
 * branch. A caller must pair each type with a target of the matching class, or the casts throw
 * ClassCastException.
 */
package dv.ads.views;

import builder.StatsBuilder;

import com.google.android.exoplayer2.text.CueGroup;


import com.google.android.datatransport.runtime.TransportContext;

import android.app.usage.UsageStatsManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import callbacks.ResultCallback;

import com.google.android.exoplayer2.metadata.Metadata;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import metrics.MetricsReport;

import app.dispatch2.CursorMapper;

import com.google.common.base.Function;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback;
import io.appmetrica.analytics.impl.J5;
import io.appmetrica.analytics.impl.d2;
import io.appmetrica.analytics.impl.v2;
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParamsKt;
import io.bidmachine.media3.common.FlagSet;
import io.bidmachine.media3.common.MediaMetadata;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.TrackGroup;
import io.bidmachine.media3.common.Tracks;
import io.bidmachine.media3.common.util.Consumer;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector;
import io.bidmachine.media3.exoplayer.trackselection.ExoTrackSelection;
import io.bidmachine.media3.exoplayer.trackselection.RandomTrackSelection;
import io.bidmachine.media3.exoplayer.trackselection.TrackSelectionUtil;
import io.bidmachine.media3.extractor.BinarySearchSeeker;
import io.bidmachine.media3.extractor.FlacStreamMetadata;
import io.bidmachine.media3.extractor.mp4.FragmentedMp4Extractor;
import io.bidmachine.media3.extractor.mp4.Track;
import io.bidmachine.media3.extractor.text.CuesWithTiming;
import io.bidmachine.media3.extractor.text.SubtitleExtractor;
import io.bidmachine.nativead.view.VideoPlayerActivity;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.utils.lazy.LazyValue;

import subtitle.CueCollector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackInfo;
import player.PlayerHolder;
import com.google.android.exoplayer2.Player.Listener;
import com.google.android.exoplayer2.PlaybackParameters;

import com.google.android.exoplayer2.analytics.PlaybackStatsListener.PlaybackStatsTracker;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import com.google.android.exoplayer2.decoder.DecoderCounters;

// Shared callback implementation; type selects which behaviour a call runs.
public final class CallbackAdapter implements DVMediaFrame.MediaChangeListener, SynchronizationGuard.CriticalSection,
        ActivationBarrierCallback, FunctionWithThrowable,
        LazyValue,
        AsyncFunction,
        ListenerSet.Event,
        ListenerSet.IterationFinishedEvent,
        DefaultTrackSelector.TrackInfo.Factory,
        TrackSelectionUtil.AdaptiveTrackSelectionFactory,
        BinarySearchSeeker.SeekTimestampConverter,
        Function,
        Consumer,
        ResultCallback {

    /**
     * The object each callback acts on; its runtime class must fit the branch that type selects in
     * whichever interface method is called.
     */
    public final Object target;
    /**
     * Selector values used by the switches: 6 in transform; 12, 13 and 22–28 in invoke; 19 in
     * accept; 1, 2 and 3 in execute; 7–10 in get. Any other value falls to the default branch of
     * the method that is called.
     */
    public final int type;

    public CallbackAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * The EventTime argument is not stored, so this behaves exactly like the two-argument
     * constructor.
     */
    public CallbackAdapter(EventTime ignored, Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void mediaChanged(boolean isVideo) {
        // The target must be a NativeBannerViewWrapper; the flag reaches its delegate only if a
        // delegate has been set.
        NativeBannerViewWrapper.applyMediaChanged((NativeBannerViewWrapper) target, isVideo);
    }

    @Override
    public void onWaitFinished() {
        J5.a((J5) target);
    }

    @Override
    public Object transform(Object object) {
        // Type 6 maps a UsageStatsManager through v2.c, with the target used as a d2; every other
        // type treats the target as a FragmentedMp4Extractor and returns its modified copy of the
        // given Track.
        switch (type) {
            case 6:
                return v2.c((d2) target, (UsageStatsManager) object);
            default:
                return ((FragmentedMp4Extractor) target).modifyTrack((Track) object);
        }
    }

    @Override
    public ListenableFuture apply(Object object) {
        // Hands the target future and the input value to SimpleBasePlayer.n and returns whatever
        // future that call builds.
        return SimpleBasePlayer.n((ListenableFuture) target, object);
    }

    @Override
    public void invoke(Object object) {
        // Cases 12 and 13 route through SimpleBasePlayer helpers, cases 22–27 deliver the target
        // value to the listener, and case 28 and the default write into a PlaybackStatsTracker.
        switch (type) {
            case 12:
                SimpleBasePlayer.F((Tracks) target, (Player.Listener) object);
                return;
            case 13:
                SimpleBasePlayer.g0((MediaMetadata) target, (Player.Listener) object);
                return;
            case 22:
                ((Listener) object).onPlaybackInfo((PlaybackInfo) target);
                return;
            case 23:
                ((Listener) object).onTrackState((com.google.android.exoplayer2.Tracks) target);
                return;
            case 24:
                ((Listener) object).onCues((CueGroup) target);
                return;
            case 25:
                ((Listener) object).onPlaybackInfo(((PlayerHolder) target).state.playbackInfo);
                return;
            case 26:
                ((Listener) object).onMetadata((Metadata) target);
                return;
            case 27:
                ((Listener) object).onParams((PlaybackParameters) target);
                return;
            case 28:
                ((PlaybackStatsTracker) (AnalyticsListener) object).format = (Format) target;
                return;
            default:
                {
                    // Adds the decoder counters onto the tracker's running totals. For example,
                    // totals of 5 dropped and 2 skipped plus counters of 3 and 1 give 8 and 3.
                    PlaybackStatsTracker collector = (PlaybackStatsTracker) (AnalyticsListener) object;
                    int dropped = collector.totalDroppedBuffers;
                    DecoderCounters counters = (DecoderCounters) target;
                    collector.totalDroppedBuffers = dropped + counters.droppedBuffers;
                    collector.totalSkippedBuffers += counters.skippedBuffers;
                    return;
                }
        }
    }

    @Override
    public void invoke(Object object, FlagSet flags) {
        // Runs when listener iteration finishes, passing the target player, the listener and the
        // collected flag set to SimpleBasePlayer.L.
        SimpleBasePlayer.L((SimpleBasePlayer) target, (Player.Listener) object, flags);
    }

    @Override
    public void accept(Object object) {
        // Type 19 passes each cue batch to SubtitleExtractor.a with the target extractor; any
        // other type appends it to the target CueCollector.
        switch (type) {
            case 19:
                SubtitleExtractor.a((SubtitleExtractor) target, (CuesWithTiming) object);
                return;
            default:
                {
                    CuesWithTiming timing = (CuesWithTiming) object;
                    ((CueCollector) target).add(timing);
                    return;
                }
        }
    }

    @Override
    public List create(int i, TrackGroup trackGroup, int[] ints) {
        // Builds the track info list for one renderer index and track group by delegating to
        // DefaultTrackSelector.b with the target parameters.
        return DefaultTrackSelector.b((DefaultTrackSelector.Parameters) target, i, trackGroup, ints);
    }

    @Override
    public ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) target, definition);
    }

    @Override
    public long timeUsToTargetTime(long timeUs) {
        // Lets the binary search seeker work in FLAC sample numbers by converting the microsecond
        // timestamp through the target stream metadata.
        return ((FlacStreamMetadata) target).getSampleNumber(timeUs);
    }

    @Override
    public Object execute() {
        // Each branch wraps its database work in one transaction: setTransactionSuccessful is
        // reached only if no statement throws, so endTransaction in finally commits on success and
        // rolls back otherwise.
        switch (type) {
            case 1:
                {
                    // Type 1 clears all dropped-event counts and stamps the current clock time as
                    // the last metrics upload, in a single transaction so both changes commit
                    // together or not at all.
                    SQLiteEventStore store = (SQLiteEventStore) ((Uploader) target).eventStore;
                    SQLiteDatabase database = store.getDatabase();
                    database.beginTransaction();
                    try {
                        database.compileStatement("DELETE FROM log_event_dropped").execute();
                        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime())
                                .execute();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return null;
                }
            case 2:
                {
                    // Type 2 reads every log_event_dropped row and lets CursorMapper, built with
                    // the store, an empty map and a freshly reset builder, turn the cursor into a
                    // MetricsReport.
                    SQLiteEventStore store = (SQLiteEventStore) (ClientHealthMetricsStore) target;
                    int defaultValue = MetricsReport.defaultValue;
                    StatsBuilder builder = new StatsBuilder(11);
                    builder.primary = null;
                    builder.entries = new ArrayList<>();
                    builder.secondary = null;
                    builder.name = "";
                    HashMap map = new HashMap<>();
                    SQLiteDatabase database = store.getDatabase();
                    database.beginTransaction();
                    MetricsReport report;
                    try {
                        report = (MetricsReport) SQLiteEventStore.withCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                                new String[0]), new CursorMapper(store, map, builder, 15));
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return report;
                }
            case 3:
                {
                    SQLiteEventStore store = (SQLiteEventStore) (EventStore) target;
                    // Events older than the store's maximum age are expired. For example, a clock
                    // of 10000 ms and a maxAge of 3000 give a cutoff of 7000, so rows with
                    // timestamp_ms below 7000 are counted and then deleted.
                    long cutoff = store.clock.getTime() - store.config.maxAge;
                    SQLiteDatabase database = store.getDatabase();
                    database.beginTransaction();
                    int deleted;
                    try {
                        String[] args = {String.valueOf(cutoff)};
                        // The per-transport counts are recorded as MESSAGE_TOO_OLD drops before
                        // the delete, which uses the same cutoff argument inside the same
                        // transaction.
                        Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                                args);
                        try {
                            while (cursor.moveToNext()) {
                                int count = cursor.getInt(0);
                                String transportName = cursor.getString(1);
                                store.recordDropped(count, LogEventDropped.Reason.MESSAGE_TOO_OLD, transportName);
                            }
                        } finally {
                            // Closing in finally releases the cursor even when recordDropped
                            // throws.
                            cursor.close();
                        }
                        deleted = database.delete("events", "timestamp_ms < ?", args);
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    // Returns the number of deleted rows, boxed as an Integer.
                    return deleted;
                }
            default:
                {
                    // The default branch selects each transport context that still has at least
                    // one stored event (joined on context_id) and maps the rows to a list of
                    // TransportContext.
                    WorkInitializer rescheduler = (WorkInitializer) target;
                    SQLiteDatabase database = ((SQLiteEventStore) rescheduler.eventStore).getDatabase();
                    database.beginTransaction();
                    List list;
                    try {
                        list = (List) SQLiteEventStore.withCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                                new String[0]), new com.applovin.impl.sdk.ad.g(24));
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    // Scheduling runs only after endTransaction, outside the database transaction,
                    // and passes attempt number 1 and false for each context.
                    for (TransportContext context : (List<TransportContext>) list) {
                        rescheduler.scheduler.schedule(context, 1, false);
                    }
                    return null;
                }
        }
    }

    @Override
    public Object get() {
        // Types 7–10 convert a rendering enum value through AdaptiveRenderingParamsKt helpers; any
        // other type returns VideoPlayerActivity.a applied to the target activity.
        switch (type) {
            case 7:
                return AdaptiveRenderingParamsKt.g((Rendering.Image.ScaleType) target);
            case 8:
                return AdaptiveRenderingParamsKt.b((Rendering.Phase.Event.Task.TaskName) target);
            case 9:
                return AdaptiveRenderingParamsKt.d((Rendering.Phase.ViewComponent.ViewComponentType) target);
            case 10:
                return AdaptiveRenderingParamsKt.c((Rendering.Phase.Event.EventName) target);
            default:
                return VideoPlayerActivity.a((VideoPlayerActivity) target);
        }
    }
}
