/*
 * Holds a width and height for delivery to listeners. Kind 0 passes them to ao0.a with an nf2
 * listener. Any other kind calls onSurfaceSizeChanged directly on an exoplayer2 Player.Listener.
 * The constructor takes width, height, then kind.
 */
package app.dispatch2;

import com.google.android.exoplayer2.util.ListenerSet;

import com.google.android.exoplayer2.Player;

import yads.ao0;
import yads.nf2;
import yads.ng1;

public final class SurfaceSizeListener implements ng1, ListenerSet.Event {
    public final int kind;

    public SurfaceSizeListener(int i, int i2, int i3) {
        this.kind = i3;
        this.width = i;
        this.height = i2;
    }

    public final int width;
    public final int height;

    @Override // yads.ng1
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ao0.a(this.width, this.height, (nf2) obj);
                return;
            default:
                ((Player.Listener) obj).onSurfaceSizeChanged(this.width, this.height);
                return;
        }
    }
}
