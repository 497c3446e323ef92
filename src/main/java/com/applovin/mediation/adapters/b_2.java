/*
 * Bundles many one-method callbacks into a single final class that holds an int selector and two
 * fixed objects, so one instance can stand in for a small closure at many unrelated call sites.
 * Most callbacks cast the two stored objects to the types their call site needs and pass them,
 * with the callback's own argument, to a static helper, and the selector picks the helper where
 * one interface serves several call sites. Three paths do real work inline. The analytics onEvents
 * path updates playback sessions and reports DRM type, errors, track formats, network type and
 * playback state to a platform playback session, in a fixed order and under one shared timestamp.
 * The SQLite execute and apply paths delete events, record dropped-event counts and load a batch
 * of persisted events with their metadata.
 */
package com.applovin.mediation.adapters;

import com.google.android.exoplayer2.analytics.MediaMetricsListener;
import com.google.android.exoplayer2.analytics.DefaultPlaybackSessionManager;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.DeniedByServerException;
import android.media.MediaCodec;
import android.media.MediaDrm;
import android.media.MediaDrmResetException;
import android.media.NotProvisionedException;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackMetrics;
import android.os.SystemClock;
import android.system.ErrnoException;
import android.system.OsConstants;
import android.util.SparseArray;

import com.google.android.exoplayer2.audio.AudioSink;

import billing.PurchaseResult;

import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer.DecoderInitializationException;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecDecoderException;

import com.google.common.collect.UnmodifiableListIterator;

import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.mbridge.msdk.config.component.load.downloader.core.g;
import com.moloco.sdk.publisher.MolocoAdError;
import com.moloco.sdk.publisher.MolocoBidTokenListener;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.j;

import com.google.android.exoplayer2.util.Util;
import common.BillingCallback;

import app.billing.Utf8JsonWriter;

import core.listeners.CompleteListener;
import core.services.PurchaseService;
import core.services.media.AndroidMedia;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceException;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.drm.KeysExpiredException;
import com.google.android.exoplayer2.drm.DrmSession;

import dv.ads.NativeBannerContext;
import dv.ads.views.DVMediaFrame;
import dv.ads.views.NativeBannerView;

import io.bidmachine.NetworkAdUnit;
import io.bidmachine.ads.networks.gam.GAMLoader;
import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.media3.common.AudioAttributes;
import io.bidmachine.media3.common.DeviceInfo;
import io.bidmachine.media3.common.FlagSet;
import io.bidmachine.media3.common.Metadata;
import io.bidmachine.media3.common.PlaybackParameters;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.TrackGroup;
import io.bidmachine.media3.common.TrackSelectionParameters;
import io.bidmachine.media3.common.Tracks;
import io.bidmachine.media3.common.VideoSize;
import io.bidmachine.media3.common.text.CueGroup;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector;
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;
import io.bidmachine.rendering.ad.fullscreen.FullScreenAdListener;
import io.bidmachine.rendering.model.BrokenCreativeEvent;
import io.bidmachine.rendering.model.PrivacySheetParams;
import io.bidmachine.util.Executable;
import io.bidmachine.utils.lazy.LazyValue;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import metrics.ErrorInfo;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreConfig;

import com.google.android.exoplayer2.source.UnrecognizedInputFormatException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayerImpl;
import com.google.android.exoplayer2.Timeline;


import com.google.android.datatransport.Priority;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

/**
 * Any of these callbacks can be called on any instance, but its casts only succeed when the
 * instance was built for that callback's call site, and a mismatched call fails with
 * ClassCastException. Fields are final and set once in a constructor, so each instance behaves the
 * same for its whole life.
 */
public final class b_2 implements OnUserEarnedRewardListener, MolocoBidTokenListener, com.mbridge.msdk.config.component.load.downloader.database.c.a_2, DataSource.Factory, core.listeners.CompleteListener, DVMediaFrame.MediaChangeListener, SynchronizationGuard.CriticalSection, SQLiteEventStore.Function, LazyValue, ListenerSet.Event, ListenerSet.IterationFinishedEvent, DefaultTrackSelector.TrackInfo.Factory, Executable, BillingCallback {
    // Selects which forwarded call the shared callback methods make.
    public final int b;
    /**
     * First stored object, cast by each callback to the receiver or context it forwards to, for
     * example the Uploader, SQLiteEventStore or DefaultAnalyticsCollector.
     */
    public final Object c;
    /**
     * Second stored object, cast to the extra argument of the forwarded call, such as an id list,
     * SQL string, TransportContext or player.
     */
    public final Object d;

    /**
     * Stores the three values as given with no checks, so a null or wrongly typed slot only shows
     * up later, as an exception when a callback casts or dereferences it.
     */
    public b_2(int kind, Object target, Object argument) {
        b = kind;
        this.c = target;
        this.d = argument;
    }

    /**
     * Ignores the selector, so every instance that receives this call forwards c as a g, d as a
     * CountDownLatch and the record to g.a.
     */
    @Override
    public void a(com.mbridge.msdk.config.component.load.downloader.database.b_2 downloadRecord) {
        g.a((g)c, (CountDownLatch)d, downloadRecord);
    }

    @Override
    public void execute(Object obj) {
        // Kinds 26 and 27 go to the two FullScreenAd helpers with the listener argument, and every
        // other kind goes to the controller helper, whose casts fail unless the instance was built
        // for that call.
        switch (b) {
            case 26:
                FullScreenAd.n((FullScreenAd)c, (PrivacySheetParams)d, (FullScreenAdListener)obj);
                return;
            case 27:
                FullScreenAd.p((FullScreenAd)c, (BrokenCreativeEvent)d, (FullScreenAdListener)obj);
                return;
            default:
                io.bidmachine.rendering.internal.controller.b_2.a((io.bidmachine.rendering.internal.controller.b_2)c, (io.bidmachine.rendering.internal.controller.e)d, (io.bidmachine.rendering.model.Error)obj);
                return;
        }
    }

    @Override
    public void invoke(Object obj) {
        // Serves ListenerSet.Event call sites, where each kind from 13 to 22 picks the
        // DefaultAnalyticsCollector helper that gets c as the EventTime and d as that event's
        // payload.
        int kind = this.b;
        // Casts the argument before switching, so a listener that is not an AnalyticsListener
        // fails on every kind.
        AnalyticsListener analyticsListener = (AnalyticsListener)obj;
        switch (kind) {
            case 13:
                DefaultAnalyticsCollector.o0((AnalyticsListener.EventTime)c, (Player.Commands)d, analyticsListener);
                return;
            case 14:
                DefaultAnalyticsCollector.p((AnalyticsListener.EventTime)c, (CueGroup)d, analyticsListener);
                return;
            case 15:
                DefaultAnalyticsCollector.F((AnalyticsListener.EventTime)c, (VideoSize)d, analyticsListener);
                return;
            case 16:
            // Kind 16 shares the default branch, so a kind outside 13–22, such as 3 or 26, is also
            // treated as the List event and fails if d is not a List.
            default:
                DefaultAnalyticsCollector.h0((AnalyticsListener.EventTime)c, (List)d, analyticsListener);
                return;
            case 17:
                DefaultAnalyticsCollector.D((AnalyticsListener.EventTime)c, (PlaybackParameters)d, analyticsListener);
                return;
            case 18:
                DefaultAnalyticsCollector.o((AnalyticsListener.EventTime)c, (Tracks)d, analyticsListener);
                return;
            case 19:
                DefaultAnalyticsCollector.Y((AnalyticsListener.EventTime)c, (DeviceInfo)d, analyticsListener);
                return;
            case 20:
                DefaultAnalyticsCollector.R((AnalyticsListener.EventTime)c, (Metadata)d, analyticsListener);
                return;
            case 21:
                DefaultAnalyticsCollector.q((AnalyticsListener.EventTime)c, (TrackSelectionParameters)d, analyticsListener);
                return;
            case 22:
                DefaultAnalyticsCollector.z((AnalyticsListener.EventTime)c, (AudioAttributes)d, analyticsListener);
                return;
        }
    }

    /**
     * Fixes the kind at 3 and, unlike the general constructor, takes the string first, putting the
     * string in d and the player in c, which is the layout createDataSource relies on.
     */
    public b_2(String str, j videoPlayer) {
        b = 3;
        d = str;
        c = videoPlayer;
    }

    /**
     * Runs the metrics steps for one batch of player events in a fixed order: per-event session
     * updates, timeline forwarding, DRM type, error report, track format changes, network type,
     * playback state and finally teardown on flag 1028. Every step after the EventTime copy is
     * skipped when the batch has no flags, and all reports share one timestamp.
     */
    @Override
    public void onEvents(Object obj, com.google.android.exoplayer2.util.FlagSet eventFlags) {
        com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector collector = (com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector) c;
        com.google.android.exoplayer2.Player window = (com.google.android.exoplayer2.Player) d;
        com.google.android.exoplayer2.analytics.AnalyticsListener eventListener = (com.google.android.exoplayer2.analytics.AnalyticsListener)obj;
        // Copies, for just the flags in this batch, the EventTime the collector recorded for each
        // flag into a new SparseArray keyed by flag.
        SparseArray sparseArray = collector.eventTimes;
        SparseArray sparseArray2 = new SparseArray(eventFlags.flags.size());
        for (int index = 0; index < eventFlags.flags.size(); index++) {
            int eventType = eventFlags.flagAt(index);
            com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime = (com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) sparseArray.get(eventType);
            // getClass() here throws NullPointerException when the collector holds no EventTime
            // for a flag in the batch, so every flag must have been recorded before these
            // listeners are iterated.
            eventTime.getClass();
            sparseArray2.append(eventType, eventTime);
        }
        // This callback only works when the listener is a MediaMetricsListener, otherwise the cast
        // throws.
        MediaMetricsListener metricsListener = (MediaMetricsListener)eventListener;
        metricsListener.getClass();
        if (eventFlags.flags.size() != 0) {
            for (int index = 0; index < eventFlags.flags.size(); index++) {
                int eventType = eventFlags.flagAt(index);
                com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime = (com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) sparseArray2.get(eventType);
                eventTime.getClass();
                // Flag 0 is a timeline change. Under the session manager's lock it swaps in the
                // new timeline, keeps each session only if updateTimeline maps it to the new
                // timeline and it is not yet finished at this event time, removes the rest, and
                // then picks the current session again.
                if (eventType == 0) {
                    DefaultPlaybackSessionManager sessionManager = metricsListener.sessionManager;
                    synchronized (sessionManager) {
                        // Throws if the session manager has no listener, so one must be set before
                        // timeline events arrive.
                        sessionManager.listener.getClass();
                        Timeline previousTimeline = sessionManager.timeline;
                        sessionManager.timeline = eventTime.timeline;
                        Iterator iterator = sessionManager.sessions.values().iterator();
                        while (iterator.hasNext()) {
                            DefaultPlaybackSessionManager.SessionDescriptor session = (DefaultPlaybackSessionManager.SessionDescriptor) iterator.next();
                            if (session.updateTimeline(previousTimeline, sessionManager.timeline) && !session.isFinishedAt(eventTime)) {
                                continue;
                            } else {
                                iterator.remove();
                                // Only sessions already marked created are reported finished, and
                                // the current session id is cleared before the listener hears of
                                // it, so the listener never sees a finished session still marked
                                // current.
                                if (session.created) {
                                    if (session.id.equals(sessionManager.currentSessionId)) {
                                        sessionManager.currentSessionId = null;
                                    }
                                    sessionManager.listener.onSessionFinished(eventTime, session.id);
                                }
                            }
                        }
                        sessionManager.updateCurrentSession(eventTime);
                    }
                } else if (eventType == 11) {
                    // Flag 11 is a position discontinuity. The reason is read from the metrics
                    // listener before taking the lock, and only sessions finished at this event
                    // time are removed, unlike the timeline path, which also drops sessions the
                    // new timeline cannot map.
                    DefaultPlaybackSessionManager sessionManager = metricsListener.sessionManager;
                    int discontinuityReason = metricsListener.discontinuityReason;
                    synchronized (sessionManager) {
                        sessionManager.listener.getClass();
                        boolean isDefaultReason = discontinuityReason == 0;
                        Iterator iterator = sessionManager.sessions.values().iterator();
                        while (iterator.hasNext()) {
                            DefaultPlaybackSessionManager.SessionDescriptor session = (DefaultPlaybackSessionManager.SessionDescriptor) iterator.next();
                            if (session.isFinishedAt(eventTime)) {
                                iterator.remove();
                                if (session.created) {
                                    boolean equals = session.id.equals(sessionManager.currentSessionId);
                                    if (isDefaultReason && equals) {
                                        boolean wasActive = session.active;
                                    }
                                    if (equals) {
                                        sessionManager.currentSessionId = null;
                                    }
                                    sessionManager.listener.onSessionFinished(eventTime, session.id);
                                }
                            }
                        }
                        sessionManager.updateCurrentSession(eventTime);
                    }
                } else {
                    // Every other flag, including 2 and 1011, only asks the session manager to
                    // update its sessions for that event time.
                    metricsListener.sessionManager.updateSessions(eventTime);
                }
            }
            // One elapsed-realtime reading is taken for the whole batch, so every report below
            // measures the same instant against startTimeMs.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // The timeline is forwarded again after the session step, but only when a metrics
            // builder exists, since a null builder means nothing is being collected.
            if (eventFlags.flags.get(0)) {
                com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime = (com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) sparseArray2.get(0);
                eventTime.getClass();
                if (metricsListener.metricsBuilder != null) {
                    metricsListener.onTimelineChanged(eventTime.timeline, eventTime.mediaPeriodId);
                }
            }
            // On a tracks change, finds the first selected format across all current track groups
            // that carries DRM init data. The labelled break leaves both loops at the first hit,
            // and drmInitData stays null when no selected format has any.
            if (eventFlags.flags.get(2) && metricsListener.metricsBuilder != null) {
                UnmodifiableListIterator listIterator2 = ((ExoPlayerImpl) window).getCurrentTracks().groups.listIterator(0);
                DrmInitData drmInitData;
                search:
                while (true) {
                    if (!listIterator2.hasNext()) {
                        drmInitData = null;
                        break;
                    }
                    com.google.android.exoplayer2.Tracks.Group trackGroupInfo = (com.google.android.exoplayer2.Tracks.Group) listIterator2.next();
                    for (int index = 0; index < trackGroupInfo.length; index++) {
                        if (trackGroupInfo.selected[index]) {
                            drmInitData = trackGroupInfo.group.formats[index].drmInitData;
                            if (drmInitData != null) {
                                break search;
                            }
                        }
                    }
                }
                // Walks the scheme entries in order and picks a type from the first known UUID:
                // Widevine gives 3, PlayReady 2 and ClearKey 6, while unknown UUIDs are skipped.
                // For entries [unknown, PlayReady, Widevine], index 0 is skipped and index 1
                // yields 2, so Widevine is never reached.
                if (drmInitData != null) {
                    PlaybackMetrics.Builder metricsBuilder = metricsListener.metricsBuilder;
                    int sdkInt = Util.SDK_INT;
                    int index = 0;
                    while (true) {
                        int drmType;
                        if (index < drmInitData.e) {
                            UUID uuid = drmInitData.b[index].c;
                            if (uuid.equals(C.WIDEVINE_UUID)) {
                                drmType = 3;
                            } else if (uuid.equals(C.PLAYREADY_UUID)) {
                                drmType = 2;
                            } else {
                                if (!uuid.equals(C.CLEARKEY_UUID)) {
                                    index++;
                                    continue;
                                }
                                drmType = 6;
                            }
                        } else {
                            // No known scheme matched.
                            drmType = 1;
                        }
                        // Hands the chosen type and the builder to e.o exactly once, because the
                        // loop always ends at the break on this line.
                        androidx.media3.common.util.e.o(metricsBuilder, drmType);
                        break;
                    }
                }
            }
            // Each batch holding flag 1011 adds one to trackedEventCount, however many times that
            // event happened within the batch.
            if (eventFlags.flags.get(1011)) {
                metricsListener.trackedEventCount++;
            }
            // A stored error is turned into an ErrorInfo of error code and sub code, reported
            // once, then cleared, so a later batch does not report it again.
            PlaybackException playbackError = metricsListener.pendingError;
            if (playbackError != null) {
                // A load data type of 4 makes parser and unrecognized-format errors report 10
                // instead of 11.
                boolean isMediaLoad = metricsListener.lastLoadDataType == 4;
                int playbackErrorCode = playbackError.errorCode;
                ErrorInfo errorInfo;
                // Error code 1001 maps straight to 20 without looking at the cause.
                if (playbackErrorCode == 1001) {
                    errorInfo = new ErrorInfo(20, 0, 3);
                } else {
                    boolean isRendererError;
                    int rendererFormatSupport;
                    if (playbackError instanceof PlaybackException) {
                        isRendererError = playbackError.type == 1;
                        rendererFormatSupport = playbackError.rendererFormatSupport;
                    } else {
                        isRendererError = false;
                        rendererFormatSupport = 0;
                    }
                    // Throws NullPointerException when the error has no cause, so any stored error
                    // other than code 1001 must carry one.
                    Throwable cause = playbackError.getCause();
                    cause.getClass();
                    // I/O causes are classified by source (HTTP, parsing, network, DRM, file); all
                    // other causes go to the renderer, decoder, audio and crypto checks in the
                    // else branch.
                    if (cause instanceof IOException) {
                        // An HTTP status failure reports 5 with the status as sub code, so a 404
                        // response gives (5, 404).
                        if (cause instanceof HttpDataSource.InvalidResponseCodeException) {
                            HttpDataSource.InvalidResponseCodeException invalidResponseException = (HttpDataSource.InvalidResponseCodeException) cause;
                            errorInfo = new ErrorInfo(5, invalidResponseException.responseCode, 3);
                        }
                        else if ((cause instanceof ParserException) || (cause instanceof UnrecognizedInputFormatException)) {
                            errorInfo = new ErrorInfo(isMediaLoad ? 10 : 11, 0, 3);
                        } else {
                            boolean isNetworkSourceError = cause instanceof HttpDataSource.HttpDataSourceException;
                            // Network failures are any HttpDataSourceException, or any
                            // DataSourceException that is not a file error. The connectivity check
                            // runs first, so when the device network type is 1 (the type later
                            // reported as offline) the result is 3 even for a timeout. Otherwise
                            // the inner cause decides: unknown host 6, socket timeout 7, an
                            // HttpDataSourceException of type 1 gives 4, and anything else 8.
                            if (isNetworkSourceError || ((cause instanceof DataSourceException) && !(cause instanceof FileDataSource.FileDataSourceException))) {
                                if (Utf8JsonWriter.getInstance(metricsListener.context).getNetworkType() == 1) {
                                    errorInfo = new ErrorInfo(3, 0, 3);
                                }
                                else {
                                    Throwable cause2 = cause.getCause();
                                    if (cause2 instanceof UnknownHostException) {
                                        errorInfo = new ErrorInfo(6, 0, 3);
                                    }
                                    else if (cause2 instanceof SocketTimeoutException) {
                                        errorInfo = new ErrorInfo(7, 0, 3);
                                    }
                                    else if (isNetworkSourceError && ((HttpDataSource.HttpDataSourceException)cause).type == 1) {
                                        errorInfo = new ErrorInfo(4, 0, 3);
                                    }
                                    else {
                                        errorInfo = new ErrorInfo(8, 0, 3);
                                    }
                                }
                            }
                            else if (playbackErrorCode == 1002) {
                                errorInfo = new ErrorInfo(21, 0, 3);
                            }
                            else {
                                int drmErrorCode = 27;
                                // DRM session failures are classified by their own cause, which
                                // must be non-null or getClass() throws. On API 21 and up a
                                // MediaDrmStateException's diagnostic code is parsed and mapped:
                                // 6002→24, 6003→28, 6004→25, 6005→26, and any other value keeps
                                // 27. The sub code is the diagnostic code, so a state error whose
                                // mapping gives 6004 reports (25, diagnostic).
                                if (cause instanceof DrmSession.DrmSessionException) {
                                    Throwable cause3 = cause.getCause();
                                    cause3.getClass();
                                    int sdkInt = Util.SDK_INT;
                                    if (sdkInt >= 21 && (cause3 instanceof MediaDrm.MediaDrmStateException)) {
                                        int diagnosticCode = Util.parseDiagnosticCode(((MediaDrm.MediaDrmStateException)cause3).getDiagnosticInfo());
                                        switch (Util.getDrmErrorCode(diagnosticCode)) {
                                            case 6002:
                                                drmErrorCode = 24;
                                                break;
                                            case 6003:
                                                drmErrorCode = 28;
                                                break;
                                            case 6004:
                                                drmErrorCode = 25;
                                                break;
                                            case 6005:
                                                drmErrorCode = 26;
                                                break;
                                            default:
                                                break;
                                        }
                                        errorInfo = new ErrorInfo(drmErrorCode, diagnosticCode, 3);
                                    }
                                    else if (sdkInt >= 23 && (cause3 instanceof MediaDrmResetException)) {
                                        errorInfo = new ErrorInfo(27, 0, 3);
                                    }
                                    else if (sdkInt >= 18 && (cause3 instanceof NotProvisionedException)) {
                                        errorInfo = new ErrorInfo(24, 0, 3);
                                    }
                                    else if (sdkInt >= 18 && (cause3 instanceof DeniedByServerException)) {
                                        errorInfo = new ErrorInfo(29, 0, 3);
                                    }
                                    else if (cause3 instanceof KeysExpiredException) {
                                        errorInfo = new ErrorInfo(23, 0, 3);
                                    }
                                    else if (cause3 instanceof UnsupportedDrmException) {
                                        errorInfo = new ErrorInfo(28, 0, 3);
                                    }
                                    else {
                                        errorInfo = new ErrorInfo(30, 0, 3);
                                    }
                                }
                                else if ((cause instanceof FileDataSource.FileDataSourceException) && (cause.getCause() instanceof FileNotFoundException)) {
                                    Throwable cause4 = cause.getCause();
                                    cause4.getClass();
                                    Throwable cause5 = cause4.getCause();
                                    if (Util.SDK_INT >= 21 && (cause5 instanceof ErrnoException) && ((ErrnoException)cause5).errno == OsConstants.EACCES) {
                                        errorInfo = new ErrorInfo(32, 0, 3);
                                    }
                                    else {
                                        errorInfo = new ErrorInfo(31, 0, 3);
                                    }
                                }
                                else {
                                    // Any other I/O cause reports 9.
                                    errorInfo = new ErrorInfo(9, 0, 3);
                                }
                            }
                        }
                    }
                    else {
                        // Renderer errors are split first by format support: 0 or 1 gives 35, 3
                        // gives 15 and 2 gives 23. A renderer error with any other support value
                        // falls through to the cause checks below, as does any error that is not a
                        // renderer error.
                        int cryptoErrorCode = 28;
                        if (isRendererError && (rendererFormatSupport == 0 || rendererFormatSupport == 1)) {
                            errorInfo = new ErrorInfo(35, 0, 3);
                        }
                        else if (isRendererError && rendererFormatSupport == 3) {
                            errorInfo = new ErrorInfo(15, 0, 3);
                        }
                        else if (isRendererError && rendererFormatSupport == 2) {
                            errorInfo = new ErrorInfo(23, 0, 3);
                        }
                        else if (cause instanceof DecoderInitializationException) {
                            // Decoder init and decoder failures report 13 and 14 with the parsed
                            // diagnostic as sub code, while an out-of-memory cause reuses 14 with
                            // sub code 0.
                            int diagnosticCode = Util.parseDiagnosticCode(((DecoderInitializationException)cause).diagnosticInfo);
                            errorInfo = new ErrorInfo(13, diagnosticCode, 3);
                        }
                        else if (cause instanceof MediaCodecDecoderException) {
                            int diagnosticCode = Util.parseDiagnosticCode(((MediaCodecDecoderException)cause).diagnosticInfo);
                            errorInfo = new ErrorInfo(14, diagnosticCode, 3);
                        }
                        else if (cause instanceof OutOfMemoryError) {
                            errorInfo = new ErrorInfo(14, 0, 3);
                        }
                        else if (cause instanceof AudioSink.InitializationException) {
                            // Audio sink init and write failures report 17 and 18 and pass the
                            // sink's own error code through as the sub code.
                            AudioSink.InitializationException audioInitException = (AudioSink.InitializationException)cause;
                            errorInfo = new ErrorInfo(17, audioInitException.errorCode, 3);
                        }
                        else if (cause instanceof AudioSink.WriteException) {
                            AudioSink.WriteException audioWriteException = (AudioSink.WriteException)cause;
                            errorInfo = new ErrorInfo(18, audioWriteException.errorCode, 3);
                        }
                        else if (Util.SDK_INT >= 16 && (cause instanceof MediaCodec.CryptoException)) {
                            int errorCode = ((MediaCodec.CryptoException)cause).getErrorCode();
                            switch (Util.getDrmErrorCode(errorCode)) {
                                case 6002:
                                    cryptoErrorCode = 24;
                                    break;
                                case 6003:
                                    break;
                                case 6004:
                                    cryptoErrorCode = 25;
                                    break;
                                case 6005:
                                    cryptoErrorCode = 26;
                                    break;
                                default:
                                    cryptoErrorCode = 27;
                                    break;
                            }
                            errorInfo = new ErrorInfo(cryptoErrorCode, errorCode, 3);
                        }
                        else {
                            // Any cause not matched above, including non-renderer errors with
                            // unknown causes, reports 22.
                            errorInfo = new ErrorInfo(22, 0, 3);
                        }
                    }
                }
                // Time since creation is the batch timestamp minus startTimeMs, so 12000 ms
                // against a start of 10000 ms reports 2000 ms, built through j_2.d().
                metricsListener.playbackSession.reportPlaybackErrorEvent(androidx.media3.exoplayer.analytics.j_2.d().setTimeSinceCreatedMillis(elapsedRealtime - metricsListener.startTimeMs).setErrorCode(errorInfo.errorCode).setSubErrorCode(errorInfo.subErrorCode).setException(playbackError).build());
                metricsListener.reportedEvent = true;
                metricsListener.pendingError = null;
            }
            // Every path in this block leaves newState at 10, and 10 is the value it keeps at the
            // end when the player is buffering with playWhenReady set and playback suppressed.
            int newState;
            // When tracks change, each of video (2), audio (1) and text (3) that is no longer
            // present has its current format cleared and a change with a null format reported. If
            // none of the three types is present, no format is cleared at all.
            if (eventFlags.flags.get(2)) {
                com.google.android.exoplayer2.Tracks trackSelectionState = ((ExoPlayerImpl) window).getCurrentTracks();
                boolean hasVideo = trackSelectionState.containsType(2);
                boolean hasAudio = trackSelectionState.containsType(1);
                boolean hasText = trackSelectionState.containsType(3);
                if (hasVideo || hasAudio || hasText) {
                    if (!hasVideo) {
                        // areEqual with null is true only when there is no current video format,
                        // so a change is reported only when one was set.
                        if (Util.areEqual(metricsListener.currentVideoFormat, null)) {
                            newState = 10;
                        }
                        else {
                            int wasUnset = metricsListener.currentVideoFormat == null ? 1 : 0;
                            metricsListener.currentVideoFormat = null;
                            newState = 10;
                            // The first argument picks the track kind in every call here: 1 for
                            // video, 0 for audio, 2 for text.
                            metricsListener.reportTrackChange(1, elapsedRealtime, null, wasUnset);
                        }
                    } else {
                        newState = 10;
                    }
                    if (!hasAudio && !Util.areEqual(metricsListener.currentAudioFormat, null)) {
                        int wasUnset = metricsListener.currentAudioFormat == null ? 1 : 0;
                        metricsListener.currentAudioFormat = null;
                        metricsListener.reportTrackChange(0, elapsedRealtime, null, wasUnset);
                    }
                    if (!hasText && !Util.areEqual(metricsListener.currentTextFormat, null)) {
                        int wasUnset = metricsListener.currentTextFormat == null ? 1 : 0;
                        metricsListener.currentTextFormat = null;
                        metricsListener.reportTrackChange(2, elapsedRealtime, null, wasUnset);
                    }
                } else {
                    newState = 10;
                }
            } else {
                newState = 10;
            }
            // A pending video format is applied only when it is valid and its height is known (-1
            // means unknown). Otherwise it stays pending for a later batch. A format equal to the
            // current one only clears the pending slot, without a report.
            if (metricsListener.isPendingFormatValid(metricsListener.pendingVideoFormat)) {
                Format mediaFormat2 = (Format) metricsListener.pendingVideoFormat.format;
                if (mediaFormat2.height != -1) {
                    if (!Util.areEqual(metricsListener.currentVideoFormat, mediaFormat2)) {
                        // The last argument is 1 only when no format of this kind was set before,
                        // which marks the first format of the session.
                        int wasUnset = metricsListener.currentVideoFormat == null ? 1 : 0;
                        metricsListener.currentVideoFormat = mediaFormat2;
                        metricsListener.reportTrackChange(1, elapsedRealtime, mediaFormat2, wasUnset);
                    }
                    metricsListener.pendingVideoFormat = null;
                }
            }
            // Audio and text apply a valid pending format with no height check, otherwise
            // following the same rules as video.
            if (metricsListener.isPendingFormatValid(metricsListener.pendingAudioFormat)) {
                Format mediaFormat2 = (Format) metricsListener.pendingAudioFormat.format;
                if (!Util.areEqual(metricsListener.currentAudioFormat, mediaFormat2)) {
                    int wasUnset = metricsListener.currentAudioFormat == null ? 1 : 0;
                    metricsListener.currentAudioFormat = mediaFormat2;
                    metricsListener.reportTrackChange(0, elapsedRealtime, mediaFormat2, wasUnset);
                }
                metricsListener.pendingAudioFormat = null;
            }
            if (metricsListener.isPendingFormatValid(metricsListener.pendingTextFormat)) {
                Format mediaFormat2 = (Format) metricsListener.pendingTextFormat.format;
                if (!Util.areEqual(metricsListener.currentTextFormat, mediaFormat2)) {
                    int wasUnset = metricsListener.currentTextFormat == null ? 1 : 0;
                    metricsListener.currentTextFormat = mediaFormat2;
                    metricsListener.reportTrackChange(2, elapsedRealtime, mediaFormat2, wasUnset);
                }
                metricsListener.pendingTextFormat = null;
            }
            int networkType;
            // Maps the device network type to the reported one. Types 6, 8 and any unlisted
            // value give 1, and type 1 gives the offline type. For example, 3 gives 4 and 9 gives 8.
            switch (Utf8JsonWriter.getInstance(metricsListener.context).getNetworkType()) {
                default:
                    networkType = 1;
                    break;
                case 1:
                    networkType = NetworkEvent.NETWORK_TYPE_OFFLINE;
                    break;
                case 0:
                    networkType = 0;
                    break;
                case 9:
                    networkType = 8;
                    break;
                case 10:
                    networkType = 7;
                    break;
                case 2:
                    networkType = 2;
                    break;
                case 3:
                    networkType = 4;
                    break;
                case 4:
                    networkType = 5;
                    break;
                case 5:
                    networkType = 6;
                    break;
                case 7:
                    networkType = 3;
                    break;
            }
            // A network event is sent only when the mapped type changes, so mapped 4 followed by 4
            // sends nothing, and each change updates the stored type so it is sent once.
            if (networkType != metricsListener.networkType) {
                metricsListener.networkType = networkType;
                metricsListener.playbackSession.reportNetworkEvent(androidx.media3.exoplayer.analytics.j_2.c().setNetworkType(networkType).setTimeSinceCreatedMillis(elapsedRealtime - metricsListener.startTimeMs).build());
            }
            // The player must be an ExoPlayerImpl for these direct reads. The seeking flag lasts
            // only while the state is 2 (buffering) and is dropped on any other state.
            ExoPlayerImpl player = (ExoPlayerImpl)window;
            if (player.getPlaybackState() != 2) {
                metricsListener.seeking = false;
            }
            // The application-thread check runs before reading playbackInfo, because these fields
            // belong to that thread.
            player.verifyApplicationThread();
            // The error flag clears as soon as the player holds no error, and it is set only in a
            // batch carrying flag 10. Otherwise it keeps its earlier value.
            if (player.playbackInfo.playbackError == null) {
                metricsListener.hasPlayerError = false;
            } else if (eventFlags.flags.get(10)) {
                metricsListener.hasPlayerError = true;
            }
            // The state is chosen by priority. Seeking gives 5, an error 13, and ended (4) gives
            // 11. When buffering (2): a previous state of 0 or 2 gives 2, not playing when ready
            // gives 7, and unsuppressed gives 6. Ready (3) gives 4 when paused, 9 when suppressed,
            // and 3 otherwise. Idle (1) after any non-zero state gives 12, and idle before any
            // state keeps the previous value. For example, ready, playing, unsuppressed, not
            // seeking and error-free gives 3.
            int playbackState = player.getPlaybackState();
            if (metricsListener.seeking) {
                newState = 5;
            } else if (metricsListener.hasPlayerError) {
                newState = 13;
            } else if (playbackState == 4) {
                newState = 11;
            } else if (playbackState == 2) {
                int previousState = metricsListener.playbackState;
                if (previousState == 0 || previousState == 2) {
                    newState = 2;
                } else if (!player.getPlayWhenReady()) {
                    newState = 7;
                } else {
                    player.verifyApplicationThread();
                    if (player.playbackInfo.suppressionReason == 0) {
                        newState = 6;
                    }
                }
            } else {
                newState = 3;
                if (playbackState == 3) {
                    if (!player.getPlayWhenReady()) {
                        newState = 4;
                    } else {
                        player.verifyApplicationThread();
                        if (player.playbackInfo.suppressionReason != 0) {
                            newState = 9;
                        }
                    }
                } else if (playbackState != 1 || metricsListener.playbackState == 0) {
                    newState = metricsListener.playbackState;
                } else {
                    newState = 12;
                }
            }
            // A state event is sent only when the derived state differs from the stored one. It
            // also marks the session as having a reported event.
            if (metricsListener.playbackState != newState) {
                metricsListener.playbackState = newState;
                metricsListener.reportedEvent = true;
                metricsListener.playbackSession.reportPlaybackStateEvent(androidx.media3.common.util.e.m().setState(metricsListener.playbackState).setTimeSinceCreatedMillis(elapsedRealtime - metricsListener.startTimeMs).build());
            }
            // Flag 1028 finishes every session, and it runs last so the batch's final state is
            // reported before teardown. The current id is cleared first, and only created sessions
            // are reported, and only when a listener is set.
            if (eventFlags.flags.get(1028)) {
                DefaultPlaybackSessionManager sessionManager2 = metricsListener.sessionManager;
                com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime2 = (com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) sparseArray2.get(1028);
                eventTime2.getClass();
                synchronized (sessionManager2) {
                    sessionManager2.currentSessionId = null;
                    Iterator iterator = sessionManager2.sessions.values().iterator();
                    while (iterator.hasNext()) {
                        DefaultPlaybackSessionManager.SessionDescriptor session2 = (DefaultPlaybackSessionManager.SessionDescriptor) iterator.next();
                        iterator.remove();
                        if (session2.created && sessionManager2.listener != null) {
                            sessionManager2.listener.onSessionFinished(eventTime2, session2.id);
                        }
                    }
                }
            }
        }
    }

    /**
     * Kind 8 deletes the events whose ids are in d, and it skips the statement entirely when there
     * are no ids. Every other kind records, for each transport name in d, its count as dropped
     * with the INVALID_PAYLOD reason in the uploader's metrics store.
     */
    @Override
    public Object execute() {
        switch (b) {
            case 8:
                SQLiteEventStore eventStore = (SQLiteEventStore)((Uploader)c).eventStore;
                eventStore.getClass();
                Iterable iterable = (Iterable)d;
                if (iterable.iterator().hasNext()) {
                    String sql = "DELETE FROM events WHERE _id in " + SQLiteEventStore.toInClause(iterable);
                    // The statement runs on whatever database getDatabase returns, so the id list
                    // must already have been checked as non-empty.
                    eventStore.getDatabase().compileStatement(sql).execute();
                    return null;
                } return null;
            default:
                Uploader uploader = (Uploader)c;
                uploader.getClass();
                for (Map.Entry<String, Integer> entry : ((HashMap<String, Integer>)d).entrySet()) {
                    SQLiteEventStore metricsStore = (SQLiteEventStore)uploader.metricsStore;
                    LogEventDropped.Reason reason = LogEventDropped.Reason.INVALID_PAYLOD;
                    String transport = entry.getKey();
                    Integer count = entry.getValue();
                    metricsStore.recordDroppedEvents(count.intValue(), reason, transport);
                }
                return null;
        }
    }

    /**
     * Runs when a listener set finishes an iteration, forwarding c as the collector, d as the
     * player, and the listener with the event flags to DefaultAnalyticsCollector.c0.
     */
    @Override
    public void invoke(Object obj, FlagSet flagSet) {
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        Player player = (Player)d;
        DefaultAnalyticsCollector.c0((DefaultAnalyticsCollector)c, player, analyticsListener, flagSet);
    }

    /**
     * Kind 10 runs the SQL statement in d, then counts events with 16 or more attempts per
     * transport, records each count as dropped for reaching max retries, and then deletes those
     * events. Recording must come before the delete, or the counts would be lost.
     */
    @Override
    public Object apply(Object obj) {
        switch (b) {
            case 10:
                SQLiteDatabase sqLiteDatabase2 = (SQLiteDatabase)obj;
                SQLiteEventStore eventStore2 = (SQLiteEventStore)c;
                eventStore2.getClass();
                String sql = (String)d;
                sqLiteDatabase2.compileStatement(sql).execute();
                Cursor rawCursor = sqLiteDatabase2.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null);
                try {
                    while (rawCursor.moveToNext()) {
                        int count = rawCursor.getInt(0);
                        String transportName = rawCursor.getString(1);
                        eventStore2.recordDroppedEvents(count, LogEventDropped.Reason.MAX_RETRIES_REACHED, transportName);
                    }
                }
                finally {
                    // The cursor closes even if recording throws, so a failure does not leave it
                    // open on the database.
                    rawCursor.close();
                }
                sqLiteDatabase2.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                return null;
            // The default kind loads one batch for the TransportContext in d. It first takes up to
            // loadBatchSize events at the context's own priority, then tops up from the other
            // priorities in Priority.values() order until the batch is full. With size 200 and 150
            // own-priority events, the next priority is asked for 50, and if it returns 50 the
            // loop stops.
            default:
                SQLiteDatabase sqLiteDatabase = (SQLiteDatabase)obj;
                SQLiteEventStore eventStore = (SQLiteEventStore)c;
                EventStoreConfig config = eventStore.config;
                int batchSize = config.loadBatchSize;
                TransportContext transportContext = (TransportContext)d;
                ArrayList events = eventStore.loadEvents(sqLiteDatabase, transportContext, batchSize);
                for (Priority eventPriority : Priority.values()) {
                    if (eventPriority != transportContext.priority) {
                        int size = events.size();
                        int remaining = config.loadBatchSize - size;
                        if (remaining <= 0) {
                            break;
                        }
                        events.addAll(eventStore.loadEvents(sqLiteDatabase, transportContext.withPriority(eventPriority), remaining));
                    }
                }
                // Metadata rows for the loaded ids are read from event_metadata with one IN query
                // and grouped into a set per event id. Because they are sets, duplicate name/value
                // pairs collapse.
                HashMap hashMap = new HashMap();
                StringBuilder sb = new StringBuilder();
                sb.append("event_id IN (");
                for (int index = 0; index < events.size(); index++) {
                    PersistedEvent persistedEvent = (PersistedEvent)events.get(index);
                    sb.append(persistedEvent.id);
                    if (index < events.size() - 1) {
                        sb.append(',');
                    }
                }
                sb.append(')');
                Cursor query = sqLiteDatabase.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
                try {
                    while (query.moveToNext()) {
                        long eventId = query.getLong(0);
                        Set set = (Set)hashMap.get(eventId);
                        if (set == null) {
                            set = new HashSet();
                            hashMap.put(eventId, set);
                        }
                        set.add(new SQLiteEventStore.Metadata(query.getString(1), query.getString(2)));
                    }
                }
                finally {
                    query.close();
                }
                // Each event that has metadata is rebuilt with its entries added and replaced in
                // place through set(), so the batch keeps its load order and events with no
                // metadata stay unchanged.
                ListIterator listIterator = events.listIterator();
                while (listIterator.hasNext()) {
                    PersistedEvent persistedEvent = (PersistedEvent)listIterator.next();
                    if (!hashMap.containsKey(persistedEvent.id)) {
                        continue;
                    }
                    EventInternal.Builder builder = persistedEvent.event.toBuilder();
                    long eventId = persistedEvent.id;
                    Set<SQLiteEventStore.Metadata> set2 = (Set<SQLiteEventStore.Metadata>)hashMap.get(eventId);
                    for (SQLiteEventStore.Metadata entry : set2) {
                        builder.addMetadata(entry.name, entry.value);
                    }
                    EventInternal transportEvent = builder.build();
                    listIterator.set(new PersistedEvent(eventId, persistedEvent.transportContext, transportEvent));
                }
                return events;
        }
    }

    /**
     * Forwards the purchase result and string to PurchaseService.onBillingResult, with c as the
     * service and d as the first string argument.
     */
    public void b(PurchaseResult purchaseResult, String str) {
        PurchaseService.onBillingResult((PurchaseService)c, (String)d, purchaseResult, str);
    }

    /**
     * Kind 24 builds track infos through DefaultTrackSelector.a with d as a String. Every other
     * kind uses DefaultTrackSelector.d with d as an int array.
     */
    @Override
    public List create(int index, TrackGroup trackGroup, int[] iArr) {
        switch (b) {
            case 24:
                return DefaultTrackSelector.a((DefaultTrackSelector.Parameters)c, (String)d, index, trackGroup, iArr);
            default:
                return DefaultTrackSelector.d((DefaultTrackSelector.Parameters)c, (int[])d, index, trackGroup, iArr);
        }
    }

    /**
     * Forwards the bid token result, with c as the adapter and d as the signal listener, to
     * MolocoMediationAdapter.h.
     */
    @Override
    public void onBidTokenResult(String str, MolocoAdError.ErrorType errorType) {
        MolocoMediationAdapter.h((MolocoMediationAdapter)c, (MaxSignalCollectionListener)d, str, errorType);
    }

    /**
     * Kind 5 passes the completion flag to AndroidMedia with d as a File. Any other kind passes it
     * to NativeBannerContext with d as a NativeBannerView.
     */
    @Override
    public void onComplete(boolean success) {
        switch (b) {
            case 5:
                AndroidMedia.onFileComplete((AndroidMedia)c, (File)d, success);
                break;
            default:
                NativeBannerContext.onBannerComplete((NativeBannerContext)c, (NativeBannerView)d, success);
                break;
        }
    }

    /**
     * Forwards the earned reward, with c as the adapter and d as a String, to
     * GoogleMediationAdapter.a.
     */
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        GoogleMediationAdapter.a((GoogleMediationAdapter)c, (String)d, rewardItem);
    }

    /**
     * Forwards the change flag with c as the view and d as a MediaChangeListener.
     */
    @Override
    public void mediaChanged(boolean changed) {
        NativeBannerView.onMediaChanged((NativeBannerView) c, (DVMediaFrame.MediaChangeListener) d, changed);
    }

    /**
     * Needs the two-argument constructor, which puts the player in c and the string in d. Each
     * call builds a new d source from the string and the player's d field, then stores it in the
     * player's r field before returning, so the player keeps only the latest source.
     */
    @Override
    public DataSource createDataSource() {
        j videoPlayer = (j) c;
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.d mediaDataSource = new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.d((String) d, videoPlayer.d);
        videoPlayer.r = mediaDataSource;
        return mediaDataSource;
    }

    /**
     * Calls GAMLoader.e again on every get, with c as the ad unit and d as the ad, and keeps no
     * result here.
     */
    @Override
    public Object get() {
        return GAMLoader.e((NetworkAdUnit) c, (InternalGAMAd) d);
    }
}
