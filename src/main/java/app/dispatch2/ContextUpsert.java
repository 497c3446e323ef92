/*
 * Wraps one long and one object in a callback whose behaviour depends on the interface it is
 * called through and, for invoke, on kind. apply_2 runs inside a store transaction and writes
 * next_request_ms for a transport context, updating the matching row or inserting one. invoke
 * forwards the pair to kb0 or to a player analytics listener, and accept passes them with a kb to
 * gd.b. shouldEvictSample hands them to the bandwidth statistic's own eviction check. Either
 * constructor sets all fields once.
 */
package app.dispatch2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.android.datatransport.Priority;

import com.my.target.g3;
import com.my.target.gd;
import com.my.target.kb;

import io.bidmachine.media3.common.util.Clock;
import io.bidmachine.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic;

import java.util.Deque;

import yads.af;
import yads.kb0;
import yads.ng1;
import yads.ye;

public final class ContextUpsert implements ng1, ListenerSet.Event, g3, SQLiteEventStore.Function, SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction {
    public final int kind;
    public final long nextRequestMs;
    public final Object owner;

    /**
     * The two constructors take the same three values in opposite orders and set identical fields.
     */
    public ContextUpsert(long l, Object o, int i) {
        this.kind = i;
        this.nextRequestMs = l;
        this.owner = o;
    }

    public ContextUpsert(Object o, long l, int i) {
        this.kind = i;
        this.owner = o;
        this.nextRequestMs = l;
    }

    @Override
    public void invoke(Object o) {
        // Kind 0 calls kb0 with the receiver cast to af. Every other kind takes the analytics
        // path, which needs owner to be an EventTime and the receiver an AnalyticsListener.
        switch (this.kind) {
            case 0:
                kb0.a((ye) this.owner, this.nextRequestMs, (af) o);
                return;
            default:
                ((AnalyticsListener) o).K((AnalyticsListener.EventTime) this.owner, this.nextRequestMs);
                return;
        }
    }

    @Override
    public void accept(Object o) {
        kb kb1 = (kb) o;
        gd.b((gd) this.owner, this.nextRequestMs, kb1);
    }

    @Override
    public Object apply_2(Object o) {
        SQLiteDatabase database = (SQLiteDatabase) o;
        ContentValues values = new ContentValues();
        values.put("next_request_ms", Long.valueOf(this.nextRequestMs));
        String[] ss = new String[2];
        TransportContext transportContext = (TransportContext) this.owner;
        Priority priority = transportContext.priority;
        // Priority is bound in the where clause as the text of its integer mapping. The insert
        // below stores the same mapping as an Integer.
        String s = String.valueOf(PriorityMapping.toValue(priority));
        String s1 = ss[0] = transportContext.backendName;
        ss[1] = s;
        // insert the row when no existing context was updated
        if (database.update("transport_contexts", values, "backend_name = ? and priority = ?", ss) < 1) {
            // backend_name and priority are added only on the insert path, so an update changes
            // nothing but next_request_ms. Example: with no matching row, update returns 0, which
            // is below 1, so a row with all three columns is inserted.
            values.put("backend_name", s1);
            values.put("priority", Integer.valueOf(PriorityMapping.toValue(priority)));
            database.insert("transport_contexts", null, values);
        }
        // The transaction result is null; LogDropWriter.execute discards it.
        return null;
    }

    @Override // io.bidmachine.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction
    public boolean shouldEvictSample(Deque deque) {
        // owner must be a Clock here, and nextRequestMs is the numeric argument to the statistic's
        // eviction test.
        return SlidingWeightedAverageBandwidthStatistic.a(this.nextRequestMs, (Clock) this.owner, deque);
    }
}
