/*
 * Captures an event time plus two ints and replays them to whichever listener invoke() receives,
 * so one object can be handed to many listeners in turn. It satisfies three callback interfaces at
 * once: ng1, the androidx ListenerSet.Event and the bidmachine ListenerSet.Event. The kind chosen
 * at construction decides which listener type obj is cast to and which method receives the stored
 * values. All fields are final, so repeated invocations deliver the same payload.
 */
package app.dispatch2;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import yads.af;
import yads.kb0;
import yads.ng1;
import yads.ye;

public final class AnalyticsEvent
        implements ng1,
        ListenerSet.Event,
        io.bidmachine.media3.common.util.ListenerSet.Event {

    // Selects which listener callback invoke() forwards to.
    public final int kind;
    /**
     * Held as Object because its real type depends on kind: ye for 0, androidx EventTime for 1,
     * bidmachine EventTime otherwise; a mismatch surfaces as a ClassCastException in invoke().
     */
    public final Object eventTime;
    public final int primaryIndex;
    public final int secondaryIndex;

    /**
     * Argument order (primary, secondary, kind, eventTime) differs from field order, so callers
     * must pass kind third.
     */
    public AnalyticsEvent(int primaryIndex, int secondaryIndex, int kind, Object eventTime) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.primaryIndex = primaryIndex;
        this.secondaryIndex = secondaryIndex;
    }

    @Override
    public final void invoke(Object obj) {
        int primaryIndex;
        int secondaryIndex;
        // Only 0 and 1 are matched explicitly; any other value, negatives included, falls through
        // to the bidmachine branch.
        switch (this.kind) {
            case 0:
                primaryIndex = this.primaryIndex;
                secondaryIndex = this.secondaryIndex;
                kb0.a((ye) this.eventTime, primaryIndex, secondaryIndex, (af) obj);
                return;
            case 1:
                int primaryIndex2 = this.primaryIndex;
                int secondaryIndex2 = this.secondaryIndex;
                ((AnalyticsListener) obj).g((AnalyticsListener.EventTime) this.eventTime, primaryIndex2, secondaryIndex2);
                return;
            default:
                primaryIndex = this.primaryIndex;
                secondaryIndex = this.secondaryIndex;
                io.bidmachine.media3.exoplayer.analytics.AnalyticsListener analyticsListener = (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) obj;
                DefaultAnalyticsCollector.n((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.eventTime, primaryIndex, secondaryIndex, (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) analyticsListener);
        }
    }
}
