/*
 * Binds an action and a mapper so that each af passed to invoke is handed, together with both, to
 * one of four kb0 helpers.
 */
package app.dispatch2;

import yads.af;
import yads.kb0;
import yads.ng1;
import yads.pa0;
import yads.ye;

public final class ConsumerAction implements ng1 {
    public final int handlerKind;
    public final ye action;
    public final pa0 mapper;

    public ConsumerAction(ye action, pa0 mapper, int handlerKind) {
        this.handlerKind = handlerKind;
        this.action = action;
        this.mapper = mapper;
    }

    @Override // yads.ng1
    public final void invoke(Object obj) {
        // Kinds 0, 1 and 2 pick c, a and b, and every other kind picks d. The argument must be an
        // af or the cast throws.
        switch (this.handlerKind) {
            case 0:
                kb0.c(this.action, this.mapper, (af) obj);
                return;
            case 1:
                kb0.a(this.action, this.mapper, (af) obj);
                return;
            case 2:
                kb0.b(this.action, this.mapper, (af) obj);
                return;
            default:
                kb0.d(this.action, this.mapper, (af) obj);
                return;
        }
    }
}
