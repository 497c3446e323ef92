/*
 * Forwards a ye source and a String name to an af listener, calling kb0.a for kind 0 and kb0.b for
 * any other kind. The name is passed as stored, with no null or empty check here.
 */
package app.dispatch2;

import yads.af;
import yads.kb0;
import yads.ng1;
import yads.ye;

public final class StringEvent implements ng1 {

    // Selects which kb0 callback invoke() forwards to.
    public final int kind;
    public final ye source;
    public final String name;

    public StringEvent(ye source, String name, int kind) {
        this.kind = kind;
        this.source = source;
        this.name = name;
    }

    @Override
    public final void invoke(Object obj) {
        ye source = this.source;
        String str = this.name;
        af listener = (af) obj;
        switch (this.kind) {
            case 0:
                kb0.a(source, str, listener);
                return;
            // Kind 1 and every other nonzero value reach kb0.b.
            default:
                kb0.b(source, str, listener);
        }
    }
}
