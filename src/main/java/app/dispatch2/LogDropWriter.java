/*
 * Combines two objects, a long and a kind in one callback with three roles. As a transaction
 * function it adds a dropped-event count for a log source and reason, inserting the row the first
 * time. As a critical section it computes a next request time and hands a ContextUpsert to the
 * store. As a listener event it forwards to kb0 or the analytics collector. In execute, logSource
 * is the store, reasonHolder a TransportContext and count a delay added to the clock time.
 */
package app.dispatch2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.compose.animation.a_2;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import yads.af;
import yads.kb0;
import yads.ng1;
import yads.ye;

public final class LogDropWriter implements ng1, SynchronizationGuard.CriticalSection, SQLiteEventStore.Function, ListenerSet.Event {
    public final int kind;
    public final Object reasonHolder;
    public final long count;
    public final Object logSource;

    public LogDropWriter(Object o, Object o1, long l, int i) {
        this.kind = i;
        this.logSource = o;
        this.reasonHolder = o1;
        this.count = l;
    }

    @Override
    public Object apply_2(Object o) {
        SQLiteDatabase database = (SQLiteDatabase) o;
        String[] ss = new String[2];
        int reason = ((LogEventDropped.Reason) this.reasonHolder).code;
        String s = Integer.toString(reason);
        String sourceName = (String) this.logSource;
        ss[0] = sourceName;
        ss[1] = s;
        // Checks whether a row exists for this source and reason; the reason is bound as the text
        // of its integer code.
        Cursor cursor = database.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", ss);
        int i;
        try {
            i = ((Cursor) cursor).getCount() > 0 ? 1 : 0;
        } finally {
            cursor.close();
        }
        long dropped = this.count;
        // The first drop for a pair inserts the count and later drops add to it. For example,
        // drops of 2 and then 3 for the same pair leave events_dropped_count at 5.
        if (i == 0) {
            ContentValues values = new ContentValues();
            values.put("log_source", sourceName);
            values.put("reason", Integer.valueOf(reason));
            values.put("events_dropped_count", Long.valueOf(dropped));
            database.insert("log_event_dropped", null, values);
        } else {
            // a_2.i places the count between the two SQL fragments, while source and reason are
            // bound as parameters.
            database.execSQL(a_2.i(dropped, "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ", " WHERE log_source = ? AND reason = ?"), new String[]{sourceName, Integer.toString(reason)});
        }
        return null;
    }

    @Override
    public Object execute() {
        SQLiteEventStore holder = (SQLiteEventStore) this.logSource;
        // The next request time is now plus count; for example, a clock time of 1000 and a count
        // of 500 give 1500.
        long l = holder.clock.getTime() + this.count;
        SQLiteEventStore store = (SQLiteEventStore) holder.eventStore;
        TransportContext transportContext = (TransportContext) this.reasonHolder;
        store.getClass();
        // ContextUpsert.apply_2 ignores kind, so 3 does not change the upsert. The update or
        // insert sets this time for the context.
        store.inTransaction(new ContextUpsert(l, transportContext, 3));
        return null;
    }

    @Override
    public void invoke(Object o) {
        // Kind 0 passes the receiver as af to kb0. Other kinds need an AnalyticsListener receiver
        // and an EventTime in logSource.
        switch (this.kind) {
            case 0:
                kb0.a((ye) this.logSource, this.reasonHolder, this.count, (af) o);
                return;
            default:
                DefaultAnalyticsCollector.t((AnalyticsListener.EventTime) this.logSource, this.reasonHolder, this.count, (AnalyticsListener) o);
                return;
        }
    }
}
