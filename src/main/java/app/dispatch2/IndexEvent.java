/*
 * Pairs a ye source with one int and delivers them to an af listener through one of four kb0
 * methods chosen by kind. Fields are read into locals and obj is cast before the switch, so a
 * listener of the wrong type fails with ClassCastException whatever the kind.
 */
package app.dispatch2;

import yads.af;
import yads.kb0;
import yads.ng1;
import yads.ye;

public final class IndexEvent
        implements ng1 {

    // Selects which kb0 callback invoke() forwards to.
    public final int kind;
    public final ye source;
    public final int value;

    public IndexEvent(ye source, int value, int kind) {
        this.kind = kind;
        this.source = source;
        this.value = value;
    }

    @Override
    public final void invoke(Object obj) {
        ye source = this.source;
        int value = this.value;
        af listener = (af) obj;
        switch (this.kind) {
            case 0:
                kb0.d(source, value, listener);
                return;
            case 1:
                kb0.b(source, value, listener);
                return;
            case 2:
                kb0.a(source, value, listener);
                return;
            // Kind 3 and every unlisted value land on kb0.c.
            default:
                kb0.c(source, value, listener);
        }
    }
}
