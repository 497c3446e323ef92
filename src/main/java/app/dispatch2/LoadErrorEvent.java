/*
 * Carries one failed load (an event source, load info, media load data, the IOException and a
 * canceled flag) and hands it to listeners through three interfaces. accept() serves the androidx
 * Consumer path, where eventTime is a MediaSourceEventListener.EventDispatcher whose window index
 * and media period id are unpacked into onLoadError. invoke() serves ng1 and the bidmachine
 * ListenerSet.Event: kind 0 casts the payload to ye, wg1 and in1 for kb0.a, while any other kind
 * uses bidmachine types for DefaultAnalyticsCollector.j. Object-typed fields let one class hold
 * payloads from these three type families.
 */
package app.dispatch2;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import java.io.IOException;

import yads.af;
import yads.in1;
import yads.kb0;
import yads.ng1;
import yads.wg1;
import yads.ye;

public final class LoadErrorEvent
        implements ng1,
        Consumer,
        ListenerSet.Event {

    // Selects which listener callback invoke() forwards to.
    public final int kind;
    /**
     * Type depends on the path: an EventDispatcher for accept(), a ye for kind 0, a bidmachine
     * EventTime otherwise.
     */
    public final Object eventTime;
    public final Object loadInfo;
    public final Object mediaLoad;
    /**
     * Passed through unchanged to every listener path, together with wasCanceled.
     */
    public final IOException error;
    public final boolean wasCanceled;

    public LoadErrorEvent(
            Object eventTime,
            Object loadInfo,
            Object mediaLoad,
            IOException error,
            boolean wasCanceled,
            int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.loadInfo = loadInfo;
        this.mediaLoad = mediaLoad;
        this.error = error;
        this.wasCanceled = wasCanceled;
    }

    @Override
    public void accept(Object obj) {
        MediaSourceEventListener mediaSourceEventListener = (MediaSourceEventListener) obj;
        MediaSourceEventListener.EventDispatcher eventDispatcher = (MediaSourceEventListener.EventDispatcher) this.eventTime;
        // windowIndex and mediaPeriodId are read from the dispatcher when the listener is called,
        // not when the event is built.
        mediaSourceEventListener.onLoadError(
                eventDispatcher.windowIndex,
                eventDispatcher.mediaPeriodId,
                (LoadEventInfo) this.loadInfo,
                (MediaLoadData) this.mediaLoad,
                this.error,
                this.wasCanceled);
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ye source = (ye) this.eventTime;
                wg1 loadEventInfo = (wg1) this.loadInfo;
                kb0.a(source, loadEventInfo, (in1) this.mediaLoad, this.error, this.wasCanceled, (af) obj);
                return;
            // Every kind other than 0 takes the bidmachine types.
            default:
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                io.bidmachine.media3.exoplayer.source.MediaLoadData mediaLoadData = (io.bidmachine.media3.exoplayer.source.MediaLoadData) this.mediaLoad;
                IOException error = this.error;
                DefaultAnalyticsCollector.j((AnalyticsListener.EventTime) this.eventTime, (io.bidmachine.media3.exoplayer.source.LoadEventInfo) this.loadInfo, mediaLoadData, error, this.wasCanceled, (AnalyticsListener) analyticsListener);
        }
    }
}
