/*
 * Bundles many single-method callback interfaces from ad SDKs, Media3/ExoPlayer and the yads
 * package into one immutable class. Each instance holds a type code plus two captured objects,
 * target and payload, fixed at construction. Most callbacks cast target and payload and forward
 * them to a static helper or a listener method. Only a(mn3), a(int, l83, int[]), buildSelections
 * and invoke switch on type; the other callbacks always forward the same way. buildSelections
 * instead builds per-format track info lists for video (type 18) or text selection.
 */
package ads.mediation;

import com.google.android.exoplayer2.source.TrackGroupArray;

import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector.TextTrackInfo;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import kotlin.jvm.functions.Function1;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.google.android.exoplayer2.util.Util;

import com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.my.target.common.models.IAdLoadingError;
import com.my.target.instreamads.InstreamAudioAd;

import com.google.common.collect.ImmutableList;

import java.util.List;

import com.google.android.exoplayer2.Format;

import yads.af;
import yads.af0;
import yads.dx1;
import yads.ek0;
import yads.ew0;
import yads.f51;
import yads.ff0;
import yads.ff2;
import yads.if0;
import yads.ig0;
import yads.kb0;
import yads.kn1;
import yads.l83;
import yads.mf2;
import yads.mn3;
import yads.ng1;
import yads.og1;
import yads.pf2;
import yads.q20;
import yads.qf1;
import yads.s93;
import yads.sk3;
import yads.u31;
import yads.uq2;
import yads.ut1;
import yads.v31;
import yads.x41;
import yads.xw1;
import yads.y31;
import yads.ye;

public final class ListenerAdapter
        implements InstreamAudioAd.a_2,
        uq2,
        v31,
        ff0,
        ng1,
        og1,
        dx1,
        u31,
        ExoTrackSelection.Factory,
        ListenerSet.IterationFinishedEvent,
        ListenerSet.Event,
        OnUserEarnedRewardListener {
    // Selects which callback this instance forwards to.
    public final int type;
    /**
     * Both fields are cast at each call to whatever the current method and type expect, so a value
     * of the wrong class fails with ClassCastException only when that callback fires, not at
     * construction.
     */
    public final Object target;
    public final Object payload;

    public ListenerAdapter(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Builds the analytics variant with type 28 and the event time as target; type 28 has no case
     * in invoke, so it reaches the default branch there.
     */
    public ListenerAdapter(AnalyticsListener.EventTime eventTime, Object payload, long l) {
        this(28, eventTime, payload);
    }

    /**
     * Ignores type: always passes target, payload and the drawable to f51's static a.
     */
    @Override
    public void a(Drawable drawable) {
        f51.a((f51) target, (x41) payload, drawable);
    }

    @Override
    public void a(Object o, ew0 info) {
        ((kb0) target).a((pf2) payload, (af) o, info);
    }

    @Override
    public void a(String str, float value, IAdLoadingError error, InstreamAudioAd ad) {
        InstreamAudioAd.b((InstreamAudioAd) target, (InstreamAudioAd.InstreamAudioAdListener) payload, str, value, error, ad);
    }

    /**
     * Type 1 routes to ek0 with payload as the String. Every other type goes to qf1, with target
     * as the String and payload as a Function1.
     */
    @Override
    public void a(mn3 result) {
        switch (type) {
            case 1:
                ek0.a(
                        (ek0) target,
                        (String) payload,
                        result
                );
                return;
            default:
                qf1.a(
                        (String) target,
                        (Function1) payload,
                        result
                );
                return;
        }
    }

    /**
     * Wraps the delivered flags in an Events object together with the collector's field f. It then
     * hands the player held in payload and those events to the listener's v.
     */
    @Override
    public void a(Object o, FlagSet flagSet) {
        AnalyticsListener listener = (AnalyticsListener) o;
        AnalyticsListener.Events events = new AnalyticsListener.Events(flagSet, ((DefaultAnalyticsCollector) target).f);
        listener.v((Player) payload, events);
    }

    /**
     * Type 3 passes payload as int[], and any other type passes it as a String, to the matching
     * if0.a overload; both use target as the af0.
     */
    @Override
    public List a(int i, l83 group, int[] ints) {
        switch (type) {
            case 3:
                return if0.a((af0) target, (int[]) payload, i, group, ints);
            default:
                return if0.a((af0) target, (String) payload, i, group, ints);
        }
    }

    /**
     * Type 18 builds one VideoTrackInfo per format, and any other type one TextTrackInfo per
     * index. ints supplies each entry's support flags by position, so it must be at least as long
     * as the group.
     */
    @Override
    public ImmutableList buildSelections(int trackIndex, TrackGroupArray trackGroupSet, int[] ints) {
        switch (type) {
            case 18: {
                // The payload element picked by trackIndex is shared by every entry built for this
                // group.
                int groupIndex = ((int[]) payload) [trackIndex];
                Parameters selRequest = (Parameters) target;
                int maxWidth = selRequest.maxWidth;
                int maxHeight = selRequest.maxHeight;
                // Smallest pixel count among formats that still cover the requested size (within 2%).
                int maxRestrictedLimit = Integer.MAX_VALUE;
                // When either bound is Integer.MAX_VALUE, no limit is computed and every entry
                // below is marked within limit.
                if (maxWidth != Integer.MAX_VALUE && maxHeight != Integer.MAX_VALUE) {
                    for (int candidateIndex = 0; candidateIndex < trackGroupSet.length; candidateIndex++) {
                        Format format = trackGroupSet.formats[candidateIndex];
                        int width = format.width;
                        // Formats with unknown or zero size cannot be scaled and never set the
                        // limit.
                        if (width <= 0 || format.height <= 0) continue;

                        int requestedWidth;
                        int requestedHeight;
                        // With preferPortrait set and the format's orientation differing from the
                        // bounds' orientation, width and height bounds are swapped. For example, a
                        // 720x1280 format against 1280x720 bounds is checked against 720x1280.
                        if (selRequest.preferPortrait
                            && width > format.height != maxWidth > maxHeight) {
                            requestedWidth = maxHeight;
                            requestedHeight = maxWidth;
                        } else {
                            requestedWidth = maxWidth;
                            requestedHeight = maxHeight;
                        }

                        Point point;
                        // Scales the format to fit inside the requested box while keeping its
                        // aspect ratio. A format at least as wide in ratio fixes the width,
                        // otherwise the height, and the other side is rounded up. For bounds
                        // 1280x720 and a 1920x1080 format, 1920*720 equals 1080*1280, so point is
                        // (1280, ceil(1382400/1920)) = (1280, 720).
                        if (width * requestedHeight >= format.height * requestedWidth) {
                            point = new Point(
                                    requestedWidth,
                                    Util.ceilDivide(format.height * requestedWidth, width)
                            );
                        } else {
                            point = new Point(
                                    Util.ceilDivide(width * requestedHeight, format.height),
                                    requestedHeight
                            );
                        }

                        int pixelCount = format.width * format.height;
                        // A format qualifies when both sides reach the truncated 98% of the fitted
                        // size, and the smallest qualifying pixel count is kept. With point (1280,
                        // 720) the thresholds are 1254 and 705. Then 1920x1080 (2073600 pixels)
                        // and 1280x720 (921600) both qualify and the limit ends at 921600. That
                        // leaves 1920x1080 outside the limit and 854x480 inside it.
                        if (format.width >= (int) (point.x * 0.98F)
                            && format.height >= (int) (point.y * 0.98F)
                            && pixelCount < maxRestrictedLimit) {
                            maxRestrictedLimit = pixelCount;
                        }
                    }
                }

                // Entries are added in format order, so list position matches candidateIndex.
                ImmutableList.Builder listBuilder = ImmutableList.create();
                for (int candidateIndex = 0; candidateIndex < trackGroupSet.length; candidateIndex++) {
                    int pixelCount = trackGroupSet.formats[candidateIndex].getPixelCount();
                    // A pixel count of -1 fails only once a limit has been found.
                    boolean withinLimit = maxRestrictedLimit == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxRestrictedLimit;
                    int supportFlags = ints[candidateIndex];
                    listBuilder.add(
                            new DefaultTrackSelector.VideoTrackInfo(
                                    trackIndex,
                                    trackGroupSet,
                                    candidateIndex,
                                    selRequest,
                                    supportFlags,
                                    groupIndex,
                                    withinLimit
                            )
                    );
                }

                return listBuilder.build();
            }

            default: {
                // Each TextTrackInfo receives target as the Parameters and payload as the same
                // String.
                ImmutableList.Builder listBuilder = ImmutableList.create();
                for (int index = 0; index < trackGroupSet.length; index++) {
                    int supportFlags = ints[index];
                    listBuilder.add(
                            new TextTrackInfo(
                                    trackIndex,
                                    trackGroupSet,
                                    index,
                                    (Parameters) target,
                                    supportFlags,
                                    (String) payload
                            )
                    );
                }

                return listBuilder.build();
            }
        }
    }

    /**
     * Ignores type and passes target, payload and the bitmap to y31's static a.
     */
    public void c(Bitmap bitmap) {
        y31.a((v31) target, (y31) payload, bitmap);
    }

    /**
     * Ignores type and passes target, payload and the string to xw1's static a.
     */
    public void d(String string) {
        xw1.a((xw1) target, (String) payload, string);
    }

    /**
     * Types 5 to 14 pass target as ye, the event argument as af and payload cast per type to an
     * overload of kb0.a. Types 21 to 27 each call one AnalyticsListener method on the event
     * argument, with target as the EventTime and payload as the event data. Types without a case,
     * such as 9 or 28, reach the default branch.
     */
    @Override
    public void invoke(Object o) {
        switch (type) {
            case 5:
                kb0.a((ye) target, (ut1) payload, (af) o);
                return;
            case 6:
                kb0.a((ye) target, (mf2) payload, (af) o);
                return;
            case 7:
                kb0.a((ye) target, (ff2) payload, (af) o);
                return;
            case 8:
                kb0.a((ye) target, (List) payload, (af) o);
                return;
            case 10:
                kb0.a((ye) target, (ig0) payload, (af) o);
                return;
            case 11:
                kb0.a((ye) target, (sk3) payload, (af) o);
                return;
            case 12:
                kb0.a((ye) target, (kn1) payload, (af) o);
                return;
            case 13:
                kb0.a((ye) target, (q20) payload, (af) o);
                return;
            case 14:
                kb0.a((ye) target, (s93) payload, (af) o);
                return;
            case 21:
                ((AnalyticsListener) o).C((AnalyticsListener.EventTime) target, (PlaybackException) payload);
                return;
            case 22:
                ((AnalyticsListener) o).e((AnalyticsListener.EventTime) target, (Exception) payload);
                return;
            case 23:
                ((AnalyticsListener) o).k((AnalyticsListener.EventTime) target, (PlaybackParameters) payload);
                return;
            case 24:
                ((AnalyticsListener) o).s((AnalyticsListener.EventTime) target, (Tracks) payload);
                return;
            case 25:
                ((AnalyticsListener) o).D((AnalyticsListener.EventTime) target, (DecoderCounters) payload);
                return;
            case 26:
                ((AnalyticsListener) o).A((AnalyticsListener.EventTime) target, (Metadata) payload);
                return;
            case 27:
                VideoSize videoSize = (VideoSize) payload;
                AnalyticsListener listener = (AnalyticsListener) o;
                listener.t((AnalyticsListener.EventTime) target, (VideoSize) payload);
                int i = videoSize.a;
                return;
            // Payload is passed uncast here, so any object is accepted as the event data.
            default:
                ((AnalyticsListener) o).y((AnalyticsListener.EventTime) target, payload);
        }
    }

    /**
     * Ignores type and passes target as the adapter, payload as a String and the reward to the
     * adapter's static a.
     */
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        GoogleAdManagerMediationAdapter.a(
                (GoogleAdManagerMediationAdapter) target,
                (String) payload,
                rewardItem
        );
    }
}
