/*
 * Binds a df2 source and a kind so that one ng1 callback calls one of nine ao0 helpers with the
 * source and the nf2 receiver. Kinds 0 to 5 call d to i, kinds 6 and 7 call a and b, and any other
 * kind calls c.
 */
package app.dispatch2;

import yads.ao0;
import yads.df2;
import yads.nf2;
import yads.ng1;

public final class IndexedDispatcher implements ng1 {
    public final int kind;
    public final df2 source;

    public IndexedDispatcher(df2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override // yads.ng1
    public final void invoke(Object o) {
        int kind = this.kind;
        df2 source = this.source;
        nf2 receiver = (nf2) o;
        // The receiver is cast before the switch, so a non-nf2 argument fails whatever the kind.
        switch (kind) {
            case 0:
                ao0.d(source, receiver);
                return;
            case 1:
                ao0.e(source, receiver);
                return;
            case 2:
                ao0.f(source, receiver);
                return;
            case 3:
                ao0.g(source, receiver);
                return;
            case 4:
                ao0.h(source, receiver);
                return;
            case 5:
                ao0.i(source, receiver);
                return;
            case 6:
                ao0.a(source, receiver);
                return;
            case 7:
                ao0.b(source, receiver);
                return;
            default:
                ao0.c(source, receiver);
                return;
        }
    }
}
