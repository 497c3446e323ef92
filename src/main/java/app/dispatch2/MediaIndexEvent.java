/*
 * Forwards a ye source and an in1 value to an af listener, choosing kb0.a for kind 0 and kb0.b for
 * every other kind. It has the same shape as MediaPeriodEvent but carries in1 rather than qn0, so
 * the two resolve to different kb0 overloads.
 */
package app.dispatch2;

import yads.af;
import yads.in1;
import yads.kb0;
import yads.ng1;
import yads.ye;

public final class MediaIndexEvent implements ng1 {

    // Selects which kb0 callback invoke() forwards to.
    public final int kind;
    public final ye source;
    public final in1 period;

    public MediaIndexEvent(ye source, in1 period, int kind) {
        this.kind = kind;
        this.source = source;
        this.period = period;
    }

    @Override
    public final void invoke(Object obj) {
        ye source = this.source;
        in1 period = this.period;
        af listener = (af) obj;
        switch (this.kind) {
            case 0:
                kb0.a(source, period, listener);
                return;
            default:
                kb0.b(source, period, listener);
        }
    }
}
