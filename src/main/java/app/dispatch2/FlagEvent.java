/*
 * Stores a target, a boolean and an int and forwards them to a listener when invoke() is called,
 * serving both ng1 and the androidx ListenerSet.Event. Kinds 0 to 2 route to kb0 with the target
 * cast to ye and the listener to af. Kinds 0 and 2 both call kb0.a but with the boolean and int in
 * swapped order, which picks different overloads. Any other kind forwards to an androidx
 * AnalyticsListener.
 */
package app.dispatch2;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import yads.af;
import yads.kb0;
import yads.ng1;
import yads.ye;

public final class FlagEvent
        implements ng1,
        ListenerSet.Event {

    // Selects which listener callback invoke() forwards to.
    public final int kind;
    public final Object target;
    public final boolean enabled;
    public final int index;

    /**
     * Shortcut constructor that fixes kind to 0, so the target is a ye.
     */
    public FlagEvent(int index, ye target, boolean enabled) {
        this.kind = 0;
        this.target = target;
        this.index = index;
        this.enabled = enabled;
    }

    /**
     * The target must match kind: a ye for 0 to 2, an androidx EventTime for any other value.
     */
    public FlagEvent(Object target, boolean enabled, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
        this.index = index;
    }

    @Override
    public final void invoke(Object obj) {
        int index;
        int index2;
        switch (this.kind) {
            case 0:
                boolean enabled = this.enabled;
                index = this.index;
                kb0.a((ye) this.target, index, enabled, (af) obj);
                return;
            case 1:
                index2 = this.index;
                kb0.b((ye) this.target, this.enabled, index2, (af) obj);
                return;
            case 2:
                index2 = this.index;
                kb0.a((ye) this.target, this.enabled, index2, (af) obj);
                return;
            default:
                ((AnalyticsListener) obj).b((AnalyticsListener.EventTime) this.target, this.enabled, this.index);
        }
    }
}
