/*
 * Supplier whose get() returns oe0.a() for kind 0, and a freshly built zd0 on every call for any
 * other kind.
 */
package app.dispatch2;

import yads.c63;
import yads.oe0;
import yads.zd0;

public final class InstanceSupplier implements c63 {
    public final int kind;

    public InstanceSupplier(int i) {
        this.kind = i;
    }

    @Override // yads.c63
    public final Object get() {
        switch (this.kind) {
            case 0:
                return oe0.a();
            default:
                return new zd0();
        }
    }
}
