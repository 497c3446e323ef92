/*
 * Serves two roles fixed at construction: as an ng1 event it forwards a ye and a boolean to one of
 * three kb0 callbacks, and as a LazyValue it defers a BidMachine.j call on a String and the
 * boolean until get() is requested. The target field holds either a ye or a String depending on
 * which constructor ran, so only the matching method suits a given instance.
 */
package app.dispatch2;

import io.bidmachine.BidMachine;
import io.bidmachine.utils.lazy.LazyValue;

import yads.af;
import yads.kb0;
import yads.ng1;
import yads.ye;

public final class LazyFlagEvent implements ng1, LazyValue {

    // Selects which kb0 callback invoke() forwards to.
    public final int kind;
    public final Object target;
    public final boolean flag;

    public LazyFlagEvent(int kind, ye target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    /**
     * An instance built here is for get(): its target is a String, so the ye cast in invoke()
     * would not hold.
     */
    public LazyFlagEvent(boolean flag, String str) {
        this.kind = 3;
        this.flag = flag;
        this.target = str;
    }

    @Override
    public Object get() {
        // Each get() repeats the BidMachine.j call; nothing here caches the result.
        return BidMachine.j((String) this.target, this.flag);
    }

    @Override
    public void invoke(Object obj) {
        ye source;
        boolean flag;
        switch (this.kind) {
            case 0:
                source = (ye) this.target;
                flag = this.flag;
                kb0.b(source, flag, (af) obj);
                return;
            case 1:
                source = (ye) this.target;
                flag = this.flag;
                kb0.a(source, flag, (af) obj);
                return;
            // Kind 2 and any other value, including the 3 set by the String constructor, reach
            // this branch.
            default:
                source = (ye) this.target;
                flag = this.flag;
                kb0.c(source, flag, (af) obj);
        }
    }
}
