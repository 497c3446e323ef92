/*
 * Holds a ye source, a String tag and two long values and forwards them unchanged to an af
 * listener, through kb0.b when kind is 0 or kb0.a for any other kind. Nothing here checks that
 * startTime is at most endTime or that tag is non-null.
 */
package app.dispatch2;

import yads.af;
import yads.kb0;
import yads.ng1;
import yads.ye;

public final class LongRangeEvent implements ng1 {

    // Selects which kb0 callback invoke() forwards to.
    public final int kind;
    public final ye source;
    public final String tag;
    public final long startTime;
    public final long endTime;

    public LongRangeEvent(ye source, String tag, long startTime, long endTime, int kind) {
        this.kind = kind;
        this.source = source;
        this.tag = tag;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void invoke(Object obj) {
        // Both branches pass arguments in the same order: source, tag, startTime, endTime,
        // listener.
        long endTime;
        switch (this.kind) {
            case 0:
                endTime = this.endTime;
                kb0.b(this.source, this.tag, this.startTime, endTime, (af) obj);
                return;
            default:
                endTime = this.endTime;
                kb0.a(this.source, this.tag, this.startTime, endTime, (af) obj);
                return;
        }
    }
}
