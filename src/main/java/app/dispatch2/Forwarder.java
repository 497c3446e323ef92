/*
 * Implements ao1 by passing each source and value pair unchanged to the wrapped jo1.
 */
package app.dispatch2;

import yads.ao1;
import yads.jo1;
import yads.mo;
import yads.w73;

public final class Forwarder implements ao1 {
    public final jo1 delegate;

    public Forwarder(jo1 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void a(mo source, w73 value) {
        this.delegate.a(source, value);
    }
}
