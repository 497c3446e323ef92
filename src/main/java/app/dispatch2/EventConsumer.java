/*
 * Binds a listener, an int and a long so that each af passed to invoke receives them through one
 * of two overloads of kb0.a.
 */
package app.dispatch2;

import yads.af;
import yads.kb0;
import yads.ng1;
import yads.ye;

public final class EventConsumer implements ng1 {
    public final int handlerKind;
    public final ye listener;
    public final int intArg;
    public final long longArg;

    /**
     * The (int, long) parameter order sets kind 1, which calls the overload that takes the int
     * first.
     */
    public EventConsumer(ye listener, int intArg, long longArg) {
        this.handlerKind = 1;
        this.listener = listener;
        this.intArg = intArg;
        this.longArg = longArg;
    }

    /**
     * The (long, int) order sets kind 0, which calls the overload that takes the long first. These
     * kinds are the reverse of the ones DeferredCall's constructors set.
     */
    public EventConsumer(ye listener, long longArg, int intArg) {
        this.handlerKind = 0;
        this.listener = listener;
        this.longArg = longArg;
        this.intArg = intArg;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.handlerKind) {
            case 0:
                kb0.a(this.listener, this.longArg, this.intArg, (af) obj);
                return;
            default:
                kb0.a(this.listener, this.intArg, this.longArg, (af) obj);
                return;
        }
    }
}
