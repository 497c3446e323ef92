/*
 * Binds an action, a dispatcher and a predicate so that each af passed to invoke is handed, with
 * all three, to one of two kb0 helpers.
 */
package app.dispatch2;

import yads.af;
import yads.kb0;
import yads.ng1;
import yads.nx0;
import yads.va0;
import yads.ye;

public final class TripleConsumer implements ng1 {
    public final int handlerKind;
    public final ye action;
    public final nx0 dispatcher;
    public final va0 predicate;

    public TripleConsumer(ye action, nx0 dispatcher, va0 predicate, int handlerKind) {
        this.handlerKind = handlerKind;
        this.action = action;
        this.dispatcher = dispatcher;
        this.predicate = predicate;
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 0 calls kb0.b, and every other kind calls kb0.a, with the argument cast to af in
        // both cases.
        switch (this.handlerKind) {
            case 0:
                kb0.b(this.action, this.dispatcher, this.predicate, (af) obj);
                return;
            default:
                kb0.a(this.action, this.dispatcher, this.predicate, (af) obj);
                return;
        }
    }
}
