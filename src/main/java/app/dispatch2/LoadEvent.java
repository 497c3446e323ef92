/*
 * Bundles a ye source with wg1 and in1 load data and passes all three, plus the af listener, to
 * one of three kb0 callbacks. The three calls share one signature, so kind alone decides which
 * fires: 0 picks kb0.a, 1 picks kb0.c and any other value kb0.b. Fields are final, so each
 * invocation sends the same payload.
 */
package app.dispatch2;

import yads.af;
import yads.in1;
import yads.kb0;
import yads.ng1;
import yads.wg1;
import yads.ye;

public final class LoadEvent implements ng1 {

    // Selects which kb0 callback invoke() forwards to.
    public final int kind;
    public final ye source;
    public final wg1 loadEventInfo;
    public final in1 mediaLoadData;

    public LoadEvent(ye source, wg1 loadEventInfo, in1 mediaLoadData, int kind) {
        this.kind = kind;
        this.source = source;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
    }

    @Override
    public final void invoke(Object obj) {
        ye source = this.source;
        wg1 loadEventInfo = this.loadEventInfo;
        in1 mediaLoadData = this.mediaLoadData;
        // The cast happens before the switch, so a listener of the wrong type fails for every
        // kind.
        af listener = (af) obj;
        switch (this.kind) {
            case 0:
                kb0.a(source, loadEventInfo, mediaLoadData, listener);
                return;
            case 1:
                kb0.c(source, loadEventInfo, mediaLoadData, listener);
                return;
            default:
                kb0.b(source, loadEventInfo, mediaLoadData, listener);
        }
    }
}
