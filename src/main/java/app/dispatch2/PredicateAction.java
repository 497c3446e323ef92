/*
 * Tests qp2 candidates against a stored value through yp2.a, and also serves as an event for
 * exoplayer2 analytics listeners.
 */
package app.dispatch2;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import yads.cq2;
import yads.qp2;
import yads.yp2;

public final class PredicateAction implements cq2, b1.g {
    public final Object value;

    public PredicateAction(Object value) {
        this.value = value;
    }

    public PredicateAction(AnalyticsListener.EventTime eventTime, Object obj, long time) {
        this.value = obj;
    }

    /**
     * The match result comes wholly from yp2.a, called with the stored value first and the
     * candidate second.
     */
    @Override
    public final boolean a(qp2 candidate) {
        return yp2.a(this.value, candidate);
    }

    @Override
    public final void invoke(Object obj) {
        ((com.google.android.exoplayer2.analytics.AnalyticsListener) obj).getClass();
    }
}
