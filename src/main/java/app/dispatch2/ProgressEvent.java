/*
 * Forwards only a ye source to an af listener, picking one of five kb0 methods by kind: 0 to d, 1
 * to a, 2 to b, 3 to c and any other value to e. No payload beyond the source is stored, so kind
 * is all that separates one instance's callback from another's for the same source.
 */
package app.dispatch2;

import yads.af;
import yads.kb0;
import yads.ng1;
import yads.ye;

public final class ProgressEvent implements ng1 {

    // Selects which kb0 callback invoke() forwards to.
    public final int kind;
    public final ye source;

    public ProgressEvent(ye source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final void invoke(Object obj) {
        int kind = this.kind;
        ye source = this.source;
        af listener = (af) obj;
        switch (kind) {
            case 0:
                kb0.d(source, listener);
                return;
            case 1:
                kb0.a(source, listener);
                return;
            case 2:
                kb0.b(source, listener);
                return;
            case 3:
                kb0.c(source, listener);
                return;
            default:
                kb0.e(source, listener);
        }
    }
}
