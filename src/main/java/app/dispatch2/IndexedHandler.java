/*
 * Forwards a df2 source, a fixed index and the nf2 receiver to ao0.a for kind 0, or to ao0.b for
 * any other kind.
 */
package app.dispatch2;

import yads.ao0;
import yads.df2;
import yads.nf2;
import yads.ng1;

public final class IndexedHandler implements ng1 {
    public final int kind;
    public final int index;
    public final df2 source;

    public IndexedHandler(df2 source, int index, int kind) {
        this.kind = kind;
        this.source = source;
        this.index = index;
    }

    @Override // yads.ng1
    public final void invoke(Object o) {
        // The index set at construction is passed through unchanged on every call.
        switch (this.kind) {
            case 0:
                ao0.a(this.source, this.index, (nf2) o);
                return;
            default:
                ao0.b(this.source, this.index, (nf2) o);
                return;
        }
    }
}
