/*
 * Predicate over m22 items whose test is one of five static oz1 checks, each given the captured
 * source and the item. Kinds 0 to 3 map to b, a, c and d, and any other value maps to e.
 */
package app.dispatch2;

import yads.l32;
import yads.m22;
import yads.oz1;

public final class FilterPredicate implements l32 {
    public final int kind;

    public FilterPredicate(oz1 source, int i) {
        this.kind = i;
        this.source = source;
    }

    public final oz1 source;

    @Override // yads.l32
    public final boolean a(m22 item) {
        switch (this.kind) {
            case 0:
                return oz1.b(this.source, item);
            case 1:
                return oz1.a(this.source, item);
            case 2:
                return oz1.c(this.source, item);
            case 3:
                return oz1.d(this.source, item);
            default:
                return oz1.e(this.source, item);
        }
    }
}
