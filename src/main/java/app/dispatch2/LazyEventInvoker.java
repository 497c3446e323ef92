/*
 * Holds one int and one target object for two separate uses. invoke() delivers them to a listener,
 * and get() computes a lazily requested value from them. kind picks the branch in whichever of the
 * two methods runs. The two constructors differ only in argument order.
 */
package app.dispatch2;

import io.bidmachine.internal.utils.visibility.VisibilityTrackerImpl;
import io.bidmachine.media3.common.MediaItem;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.tracking.EventTrackerImpl;
import io.bidmachine.utils.BMError;
import io.bidmachine.utils.lazy.LazyValue;



import yads.ao0;
import yads.gn1;
import yads.nf2;
import yads.ng1;

public final class LazyEventInvoker implements ng1, LazyValue, ListenerSet.Event, com.google.android.exoplayer2.util.ListenerSet.Event {
    /**
     * invoke() handles kinds 0, 2 and 3 and sends every other value, 1 included, to its default
     * branch. get() handles kind 1 and sends every other value to its default branch.
     */
    public final int kind;
    public final int value;

    public LazyEventInvoker(int i, Object obj, int i2) {
        this.kind = i2;
        this.value = i;
        this.target = obj;
    }

    public LazyEventInvoker(Object obj, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.value = i;
    }

    public final Object target;

    @Override // yads.ng1
    public void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ao0.a((gn1) this.target, this.value, (nf2) obj);
                return;
            case 2:
                SimpleBasePlayer.a((SimpleBasePlayer.State) this.target, this.value, (Player.Listener) obj);
                return;
            case 3:
                SimpleBasePlayer.I((MediaItem) this.target, this.value, (Player.Listener) obj);
                return;
            default:
                ((com.google.android.exoplayer2.Player.Listener) obj).onMediaItemTransition((com.google.android.exoplayer2.MediaItem) this.target, this.value);
                return;
        }
    }

    @Override // io.bidmachine.utils.lazy.LazyValue
    public Object get() {
        switch (this.kind) {
            case 1:
                // target must be a String here and a BMError in the default branch, or the cast
                // throws ClassCastException.
                return VisibilityTrackerImpl.a(this.value, (String) this.target);
            default:
                return EventTrackerImpl.b(this.value, (BMError) this.target);
        }
    }
}
