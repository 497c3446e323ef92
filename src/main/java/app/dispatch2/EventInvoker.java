/*
 * Bundles an int and two objects so they can later be delivered to a listener through invoke() or
 * run as a work step through execute(). invoke() casts first and second to the types kind selects.
 * It then passes them, with index and the listener argument, to one static handler or listener
 * call. execute() ignores kind and resubmits the second object to the session's handler at the
 * next index. The two constructors differ only in argument order.
 */
package app.dispatch2;

import io.bidmachine.media3.common.MediaItem;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;


import operations.Operation;


import worker.WorkSession;

import workitems.WorkItem;

import yads.af;
import yads.ao0;
import yads.gn1;
import yads.kb0;
import yads.nf2;
import yads.ng1;
import yads.of2;
import yads.ye;

public final class EventInvoker implements ng1, Operation, ListenerSet.Event, com.google.android.exoplayer2.util.ListenerSet.Event {
    /**
     * Kind 2 has no case in invoke(), so it reaches the default branch along with any value above
     * 4.
     */
    public final int kind;

    public EventInvoker(int i, Object obj, Object obj2, int i2) {
        this.kind = i2;
        this.index = i;
        this.first = obj;
        this.second = obj2;
    }

    public EventInvoker(Object obj, Object obj2, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.index = i;
    }

    public final int index;
    public final Object first;
    public final Object second;

    @Override // yads.ng1
    public void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ao0.a(this.index, (of2) this.first, (of2) this.second, (nf2) obj);
                return;
            case 1:
                kb0.a((ye) this.first, (gn1) this.second, this.index, (af) obj);
                return;
            case 3:
                SimpleBasePlayer.E(this.index, (Player.PositionInfo) this.first, (Player.PositionInfo) this.second, (Player.Listener) obj);
                return;
            case 4:
                DefaultAnalyticsCollector.T((AnalyticsListener.EventTime) this.first, (MediaItem) this.second, this.index, (AnalyticsListener) obj);
                return;
            default:
                ((com.google.android.exoplayer2.Player.Listener) obj).onPositionDiscontinuity((com.google.android.exoplayer2.Player.PositionInfo) this.first, (com.google.android.exoplayer2.Player.PositionInfo) this.second, this.index);
                return;
        }
    }

    @Override
    public Object execute() {
        // Moves on to the following position. For example, index 2 is handed to the handler as 3,
        // with false as the last argument.
        int i = this.index + 1;
        ((WorkSession) this.first).handler.handle((WorkItem) this.second, i, false);
        return null;
    }
}
