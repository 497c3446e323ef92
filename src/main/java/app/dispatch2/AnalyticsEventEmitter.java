/*
 * Captures a target and three numeric arguments so one listener call can be replayed against each
 * listener handed to invoke. The kind fixed at construction picks the call shape.
 */
package app.dispatch2;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import yads.af;
import yads.kb0;
import yads.ng1;
import yads.ye;

public final class AnalyticsEventEmitter implements ng1, ListenerSet.Event {
    public final int handlerKind;
    public final Object target;
    public final int intArg;
    public final long firstLong;
    public final long secondLong;

    public AnalyticsEventEmitter(Object target, int intArg, long firstLong, long secondLong, int handlerKind) {
        this.handlerKind = handlerKind;
        this.target = target;
        this.intArg = intArg;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
    }

    @Override
    public final void invoke(Object obj) {
        // Kinds 0 and 1 pass the fields to kb0 helpers with the listener cast to af. Any other
        // kind calls L on an AnalyticsListener, so target must then be an EventTime or the cast
        // throws.
        switch (this.handlerKind) {
            case 0:
                kb0.a((ye) this.target, this.intArg, this.firstLong, this.secondLong, (af) obj);
                return;
            case 1:
                kb0.b((ye) this.target, this.intArg, this.firstLong, this.secondLong, (af) obj);
                return;
            default:
                ((AnalyticsListener) obj).L((AnalyticsListener.EventTime) this.target, this.intArg, this.firstLong, this.secondLong);
        }
    }
}
