/*
 * Wraps one list for two roles: getTabs returns tabs built from it by DivTabsBinder.b, and invoke
 * delivers it to a listener in a form chosen by kind.
 */
package app.dispatch2;

import com.yandex.div.core.view2.divs.tabs.DivTabsBinder;
import com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi;

import java.util.List;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import yads.nf2;
import yads.ng1;
import yads.xn0;

public final class TabsInvoker implements ng1, b1.g, BaseDivTabbedCardUi.Input {
    public final int handlerKind;
    public final List value;

    public TabsInvoker(List list, int i) {
        this.handlerKind = i;
        this.value = list;
    }

    /**
     * This constructor always sets kind 2 and keeps only the list.
     */
    public TabsInvoker(AnalyticsListener.EventTime eventTime, List list) {
        this.handlerKind = 2;
        this.value = list;
    }

    @Override
    public final List getTabs() {
        return DivTabsBinder.b(this.value);
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 0 passes the list to xn0.a with an nf2 listener, and kind 1 reports it as cues to
        // an exoplayer2 Player.Listener. Other kinds only cast the listener to AnalyticsListener.
        switch (this.handlerKind) {
            case 0:
                xn0.a(this.value, (nf2) obj);
                return;
            case 1:
                ((com.google.android.exoplayer2.Player.Listener) obj).onCues(this.value);
                return;
            default:
                ((com.google.android.exoplayer2.analytics.AnalyticsListener) obj).getClass();
        }
    }
}
