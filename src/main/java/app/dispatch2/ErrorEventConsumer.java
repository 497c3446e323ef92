/*
 * Binds a target and an exception so that each af given to invoke is reported with both through
 * one of four kb0 helpers.
 */
package app.dispatch2;

import yads.af;
import yads.kb0;
import yads.ng1;
import yads.ye;

public final class ErrorEventConsumer implements ng1 {
    public final int handlerKind;
    public final ye target;
    public final Exception value;

    public ErrorEventConsumer(ye target, Exception value, int handlerKind) {
        this.handlerKind = handlerKind;
        this.target = target;
        this.value = value;
    }

    @Override // yads.ng1
    public final void invoke(Object obj) {
        // The mapping is d, c and a for kinds 0, 1 and 2, and b for every other kind. This order
        // differs from the one ConsumerAction uses.
        switch (this.handlerKind) {
            case 0:
                kb0.d(this.target, this.value, (af) obj);
                return;
            case 1:
                kb0.c(this.target, this.value, (af) obj);
                return;
            case 2:
                kb0.a(this.target, this.value, (af) obj);
                return;
            default:
                kb0.b(this.target, this.value, (af) obj);
                return;
        }
    }
}
