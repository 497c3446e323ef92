/*
 * Supplier that builds its result from a stored int: get() returns pj.a(value) for kind 0 and
 * pj.b(value) otherwise. The constructor takes value first and kind second.
 */
package app.dispatch2;

import yads.c63;
import yads.pj;

public final class IntFactory implements c63 {
    public final int kind;

    public IntFactory(int i, int i2) {
        this.kind = i2;
        this.value = i;
    }

    public final int value;

    @Override // yads.c63
    public final Object get() {
        switch (this.kind) {
            case 0:
                return pj.a(this.value);
            default:
                return pj.b(this.value);
        }
    }
}
