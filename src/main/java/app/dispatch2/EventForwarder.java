/*
 * Adapter that lets one ao0 delegate serve three callback interfaces. Each method casts its
 * argument where needed and passes it straight to a matching delegate method, adding no logic of
 * its own.
 */
package app.dispatch2;

import yads.ao0;
import yads.do0;
import yads.eo0;
import yads.ew0;
import yads.nf2;
import yads.ng1;
import yads.og1;

public final class EventForwarder implements og1, eo0, ng1 {
    public final ao0 delegate;

    public EventForwarder(ao0 delegate) {
        this.delegate = delegate;
    }

    @Override // yads.og1
    public void a(Object obj, ew0 flags) {
        this.delegate.a((nf2) obj, flags);
    }

    public void b(do0 event) {
        this.delegate.b(event);
    }

    @Override // yads.ng1
    public void invoke(Object obj) {
        this.delegate.c((nf2) obj);
    }
}
