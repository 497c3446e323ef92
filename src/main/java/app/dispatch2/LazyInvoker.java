/*
 * Holds an int and a boolean for two uses: get builds a value through MediaView.a, and invoke
 * delivers both to a listener in one of two forms chosen by kind.
 */
package app.dispatch2;

import io.bidmachine.nativead.view.MediaView;
import io.bidmachine.utils.lazy.LazyValue;

import yads.nf2;
import yads.ng1;
import yads.xn0;

public final class LazyInvoker implements ng1, LazyValue, b1.g {
    public final int handlerKind;
    public final int intArg;
    public final boolean flag;

    public LazyInvoker(int intArg, boolean flag, int handlerKind) {
        this.handlerKind = handlerKind;
        this.intArg = intArg;
        this.flag = flag;
    }

    @Override
    public final Object get() {
        return MediaView.a(this.intArg, this.flag);
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 0 passes them to xn0.a with an nf2 listener. Any other kind reports them to an
        // exoplayer2 Player.Listener as a device volume change.
        switch (this.handlerKind) {
            case 0:
                xn0.a(this.intArg, this.flag, (nf2) obj);
                return;
            default:
                ((com.google.android.exoplayer2.Player.Listener) obj).onDeviceVolumeChanged(this.intArg, this.flag);
                return;
        }
    }
}
