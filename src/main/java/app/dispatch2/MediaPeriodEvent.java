/*
 * Forwards a ye source and a qn0 value to an af listener, calling kb0.a when kind is 0 and kb0.b
 * otherwise. Source and period are final and read into locals once per call, so repeated
 * invocations deliver the same pair.
 */
package app.dispatch2;

import yads.af;
import yads.kb0;
import yads.ng1;
import yads.qn0;
import yads.ye;

public final class MediaPeriodEvent implements ng1 {

    // Selects which kb0 callback invoke() forwards to.
    public final int kind;
    public final ye source;
    public final qn0 period;

    public MediaPeriodEvent(ye source, qn0 period, int kind) {
        this.kind = kind;
        this.source = source;
        this.period = period;
    }

    @Override
    public final void invoke(Object obj) {
        ye source = this.source;
        qn0 period = this.period;
        af listener = (af) obj;
        switch (this.kind) {
            case 0:
                kb0.a(source, period, listener);
                return;
            // Any kind other than 0, negative or large, goes here.
            default:
                kb0.b(source, period, listener);
                return;
        }
    }
}
