/*
 * Captures a float and a delegate so that one event can be replayed on listeners of three systems:
 * ng1, the media3 ListenerSet and the bidmachine ListenerSet. The kind decides what the delegate
 * must be and which call is made.
 */
package app.dispatch2;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import yads.af;
import yads.kb0;
import yads.ng1;
import yads.ye;

public final class EventSink implements ng1, ListenerSet.Event, io.bidmachine.media3.common.util.ListenerSet.Event {
    public final int handlerKind;
    public final Object delegate;
    public final float value;

    public EventSink(float value, int handlerKind, Object delegate) {
        this.handlerKind = handlerKind;
        this.delegate = delegate;
        this.value = value;
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 0 needs a ye delegate and an af listener. Kind 1 needs an EventTime delegate and
        // calls J on a media3 AnalyticsListener. Any other kind passes the value to
        // DefaultAnalyticsCollector.S using the bidmachine types.
        switch (this.handlerKind) {
            case 0:
                kb0.a((ye) this.delegate, this.value, (af) obj);
                return;
            case 1:
                ((AnalyticsListener) obj).J((AnalyticsListener.EventTime) this.delegate, this.value);
                return;
            default:
                DefaultAnalyticsCollector.S((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.delegate,
                        this.value, (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) obj);
        }
    }
}
