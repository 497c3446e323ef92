/*
 * Delivers a target, two payload objects and an int to listeners of four interface families.
 * accept() is the androidx Consumer path for load-started calls: target is unpacked as a
 * MediaSourceEventListener.EventDispatcher, and first and second as LoadEventInfo and
 * MediaLoadData. invoke() switches on kind: 0 sends a ye and two of2 values to kb0.a, 1 calls
 * onPositionDiscontinuity on an androidx AnalyticsListener with two PositionInfo values, and
 * anything else passes bidmachine types to DefaultAnalyticsCollector.P. The field types therefore
 * depend on which constructor and kind were used.
 */
package app.dispatch2;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import yads.af;
import yads.kb0;
import yads.ng1;
import yads.of2;
import yads.ye;

public final class PositionEvent implements ng1,
        ListenerSet.Event,
        Consumer,
        io.bidmachine.media3.common.util.ListenerSet.Event {

    // Selects which listener callback invoke() forwards to.
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;
    public final int index;

    /**
     * Instances from this constructor carry androidx load types, which match accept(); kind is set
     * to 2.
     */
    public PositionEvent(MediaSourceEventListener.EventDispatcher eventDispatcher, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int index) {
        this.kind = 2;
        this.target = eventDispatcher;
        this.first = loadEventInfo;
        this.second = mediaLoadData;
        this.index = index;
    }

    /**
     * Parameter order is target, first, index, second, kind, unlike the field order; swapping
     * first and second would reverse the old and new positions handed to listeners.
     */
    public PositionEvent(Object target, Object first, int index, Object second,  int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.first = first;
        this.second = second;
    }

    @Override
    public void accept(Object obj) {
        MediaSourceEventListener mediaSourceEventListener = (MediaSourceEventListener) obj;
        MediaSourceEventListener.EventDispatcher eventDispatcher = (MediaSourceEventListener.EventDispatcher) this.target;
        mediaSourceEventListener.onLoadStarted(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId, (LoadEventInfo) this.first, (MediaLoadData) this.second, this.index);
    }

    @Override
    public void invoke(Object obj) {
        ye source;
        Object first;
        switch (this.kind) {
            case 0:
                source = (ye) this.target;
                first = this.first;
                int index = this.index;
                of2 second = (of2) this.second;
                // Here index comes before first and second, unlike the stored order.
                kb0.a(source, index, (of2) first, second, (af) obj);
                return;
            case 1:
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.target;
                // index is passed as the discontinuity reason, the last parameter of
                // onPositionDiscontinuity.
                analyticsListener.onPositionDiscontinuity(eventTime, (Player.PositionInfo) this.first, (Player.PositionInfo) this.second, this.index);
                return;
            default:
                int index2 = this.index;
                io.bidmachine.media3.common.Player.PositionInfo positionInfo = (io.bidmachine.media3.common.Player.PositionInfo) this.first;
                // On this path the int moves to second position, ahead of both PositionInfo
                // values.
                DefaultAnalyticsCollector.P((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.target, index2, positionInfo, (io.bidmachine.media3.common.Player.PositionInfo) this.second, (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) obj);
        }
    }
}
