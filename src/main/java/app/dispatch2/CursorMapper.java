/*
 * Holds a kind and up to three objects, and routes each interface method to a helper; most methods
 * ignore kind. The main logic is in apply_2, which runs inside store transactions. Kind 13 reads
 * event rows into PersistedEvent objects and rebuilds chunked payloads. Kind 14 stores one event
 * with its context, chunks and metadata, or records a cache-full drop. The default kind turns
 * drop-count rows into ClientMetrics. execute runs kind 14 in a transaction and then schedules the
 * context, and the other methods forward player, consent, ad-loading and task callbacks.
 */
package app.dispatch2;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.Function;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics;
import com.google.android.datatransport.runtime.firebase.transport.StorageMetrics;
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreConfig;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import app.persistence.TimeWindowQuery;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import backend.runtime.SchedulingRuntime;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics.Builder;

import com.applovin.impl.d2;
import com.applovin.impl.j2;
import com.applovin.impl.k2;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsTasks;
import com.my.target.hd;
import com.my.target.nativeads.NativeAdLoader;
import com.my.target.nativeads.NativeBannerAdLoader;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import yads.qf1;
import yads.ur1;
import yads.vq2;

/**
 * owner, context and arg hold different types for each kind and are cast only when a method runs.
 * A constructor call whose kind does not match the objects therefore fails with ClassCastException
 * at call time, not at construction.
 */
public final class CursorMapper implements ur1, vq2, FunctionWithThrowable, ListenerSet.Event, Consumer, k2.a_2, ConsentInformation.OnConsentInfoUpdateSuccessListener, UserMessagingPlatform.OnConsentFormLoadFailureListener, Continuation, com.my.target.p.b_2, SynchronizationGuard.CriticalSection, SQLiteEventStore.Function {
    public final int kind;
    public final Object owner;
    public final Object context;
    public final Object arg;

    /**
     * Sets kind 3. owner, context and arg become the EventTime, MediaLoadData and IOException that
     * invoke forwards to AnalyticsListener.G.
     */
    public CursorMapper(AnalyticsListener.EventTime eventTime, LoadEventInfo info, MediaLoadData loadData, IOException error, boolean flag) {
        this.owner = eventTime;
        this.context = loadData;
        this.arg = error;
        this.kind = 3;
    }

    /**
     * Sets kind 13, the cursor-reading path of apply_2. That path appends one PersistedEvent per
     * row to events and tags every one with transportContext.
     */
    public CursorMapper(SQLiteEventStore store, ArrayList events, TransportContext transportContext) {
        this.owner = store;
        this.arg = events;
        this.context = transportContext;
        this.kind = 13;
    }

    /**
     * General constructor. kind must match the method the caller will use, for example 14 for
     * storing an event through apply_2, or 10 for the native ad loader callback.
     */
    public CursorMapper(Object o, Object o1, Object o2, int kind) {
        this.kind = kind;
        this.owner = o;
        this.context = o1;
        this.arg = o2;
    }

    @Override
    public void a(d2 result, j2 j) {
        // Kind 5 expects owner, context and arg to be o_2, k_2 and m_2. Any other kind expects
        // p_2, a List and k_2, so the k_2 moves from context to arg between the two paths.
        switch (kind) {
            case 5: {
                com.applovin.impl.m_2 entry = (com.applovin.impl.m_2) this.arg;
                com.applovin.impl.o_2.d((com.applovin.impl.o_2) this.owner, (com.applovin.impl.sdk.k_2) this.context, entry, result, j);
                break;
            }
            default: {
                com.applovin.impl.sdk.k_2 sdk = (com.applovin.impl.sdk.k_2) this.arg;
                com.applovin.impl.p_2.a((com.applovin.impl.p_2) this.owner, (List) this.context, sdk, result, j);
            }
        }
    }

    @Override
    public void a(com.my.target.x adResult, com.my.target.s resultContext) {
        // Kind 10 calls NativeAdLoader.b and any other kind calls NativeBannerAdLoader.b. Both
        // need context as t_2 and arg as p, and both cast the result to hd.
        switch (kind) {
            case 10: {
                com.my.target.t_2 settings = (com.my.target.t_2) this.context;
                NativeAdLoader.b((NativeAdLoader) this.owner, settings, (com.my.target.p) this.arg, (hd) adResult, resultContext);
                break;
            }
            default: {
                com.my.target.t_2 settings = (com.my.target.t_2) this.context;
                NativeBannerAdLoader.b((NativeBannerAdLoader) this.owner, settings, (com.my.target.p) this.arg, (hd) adResult, resultContext);
            }
        }
    }

    @Override
    public void a(Object o) {
        // Ignores kind and passes owner, the string in context, the handler held in arg and the
        // incoming string to qf1.a.
        Function handler = (Function) this.arg;
        String s = (String) o;
        qf1.a((qf1) this.owner, (String) this.context, handler, s);
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object o) {
        MediaSourceEventListener listener = (MediaSourceEventListener) o;
        // Ignores kind. The window index is read from the dispatcher in owner each time the
        // listener is called, and context must be the MediaPeriodId.
        int windowIndex = ((MediaSourceEventListener.EventDispatcher) this.owner).windowIndex;
        MediaLoadData loadData = (MediaLoadData) this.arg;
        listener.u(windowIndex, (MediaSource.MediaPeriodId) this.context, loadData);
    }

    @Override
    public Object apply_2(Object o) {
        // Hoisted because kind 14 records CACHE_FULL drops and the default path maps reason code 2
        // to the same value.
        LogEventDropped.Reason cacheFull = LogEventDropped.Reason.CACHE_FULL;
        Object arg = this.arg;
        Object context = this.context;
        Object owner = this.owner;
        switch (kind) {
            case 2: {
                // Kind 2 receives an ActivityManager rather than a cursor or a database.
                io.appmetrica.analytics.screenshot.impl.n_2 config = (io.appmetrica.analytics.screenshot.impl.n_2) arg;
                ActivityManager manager = (ActivityManager) o;
                return io.appmetrica.analytics.screenshot.impl.d0_2.a((io.appmetrica.analytics.screenshot.impl.g0_2) owner, (io.appmetrica.analytics.screenshot.impl.d0_2) context, config, manager);
            }
            case 13: {
                // Each row becomes one event. An empty cursor adds nothing and still returns null.
                Cursor cursor = (Cursor) o;
                SQLiteEventStore store = (SQLiteEventStore) owner;
                // Throws NullPointerException before any row is read if owner is null.
                store.getClass();
                while (cursor.moveToNext()) {
                    long l = cursor.getLong(0);
                    // Column 7 is the inline flag. Any nonzero value means the payload bytes are
                    // in column 5 of this row.
                    int inline = cursor.getInt(7) != 0 ? 1 : 0;
                    EventInternal.Builder builder = new EventInternal.Builder();
                    builder.metadata = new HashMap<>();
                    String string = cursor.getString(1);
                    if (string == null) {
                        // A null transport name aborts the read with an exception, and arg keeps
                        // only the events mapped before that row.
                        throw new NullPointerException("Null transportName");
                    }
                    builder.transportName = string;
                    builder.eventMillis = cursor.getLong(2);
                    builder.uptimeMillis = cursor.getLong(3);
                    if (inline != 0) {
                        String string1 = cursor.getString(4);
                        // A null encoding column falls back to SQLiteEventStore.DEFAULT_ENCODING;
                        // the chunked branch below does the same.
                        Encoding encoding = string1 == null ? SQLiteEventStore.DEFAULT_ENCODING : new Encoding(string1);
                        byte[] blob = cursor.getBlob(5);
                        builder.payload = new EncodedPayload(encoding, blob);
                    } else {
                        String string1 = cursor.getString(4);
                        Encoding encoding = string1 == null ? SQLiteEventStore.DEFAULT_ENCODING : new Encoding(string1);
                        // the payload is stored in ordered chunks in a separate table
                        Cursor cursor1 = store.getDatabase().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(l)}, null, null, "sequence_num");
                        byte[] bytes;
                        try {
                            Cursor cursor2 = cursor1;
                            ArrayList list = new ArrayList();
                            // The first pass sums chunk lengths so the output array is sized once.
                            // For example, chunks of 4, 4 and 2 bytes give a total of 10 and are
                            // copied at offsets 0, 4 and 8.
                            int total = 0;
                            while (cursor2.moveToNext()) {
                                byte[] blob = cursor2.getBlob(0);
                                list.add(blob);
                                total += blob.length;
                            }
                            bytes = new byte[total];
                            int offset = 0;
                            for (int index = 0; index < list.size(); index++) {
                                byte[] chunk = (byte[]) list.get(index);
                                System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                                offset += chunk.length;
                            }
                        } finally {
                            // Closed in finally, so the chunk cursor is released even if reading
                            // or copying throws.
                            cursor1.close();
                        }
                        builder.payload = new EncodedPayload(encoding, bytes);
                    }
                    // Columns 6 and 8 to 11 are optional; a null column leaves the builder's
                    // default in place.
                    if (!cursor.isNull(6)) {
                        builder.code = cursor.getInt(6);
                    }
                    if (!cursor.isNull(8)) {
                        builder.productId = cursor.getInt(8);
                    }
                    if (!cursor.isNull(9)) {
                        builder.pseudonymousId = cursor.getString(9);
                    }
                    if (!cursor.isNull(10)) {
                        builder.experimentIdsClear = cursor.getBlob(10);
                    }
                    if (!cursor.isNull(11)) {
                        builder.experimentIdsEncrypted = cursor.getBlob(11);
                    }
                    EventInternal event = builder.build();
                    TransportContext transportContext = (TransportContext) context;
                    // The row id in column 0 becomes the persisted id, and every event from this
                    // cursor is paired with the same context.
                    PersistedEvent stored = new PersistedEvent(l, transportContext, event);
                    ((ArrayList) arg).add(stored);
                }
                // Returns null, so results reach the caller only through the list in arg.
                return null;
            }
            case 14: {
                SQLiteDatabase database = (SQLiteDatabase) o;
                SQLiteEventStore store = (SQLiteEventStore) owner;
                long simpleQueryForLong = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                // Current database size is page_count times page_size. For example, 100 pages of
                // 4096 bytes give 409600 bytes, which is compared with maxStorageBytes.
                long l = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * simpleQueryForLong;
                EventStoreConfig config = store.config;
                long maxSize = config.maxStorageBytes;
                EventInternal event = (EventInternal) context;
                String transportName = event.transportName;
                Long result;
                // At or above the limit the event is not written: one CACHE_FULL drop is recorded
                // under its transport name and -1 is returned.
                if (l >= maxSize) {
                    store.recordDropped(1L, cacheFull, transportName);
                    result = -1L;
                } else {
                    TransportContext transportContext = (TransportContext) arg;
                    // The existing context row id is reused. Otherwise a new context row is
                    // inserted with next_request_ms 0, plus extras only when they are non-null.
                    Long existingId = SQLiteEventStore.findContextId(database, transportContext);
                    long longValue;
                    if (existingId != null) {
                        longValue = existingId;
                    } else {
                        ContentValues values = new ContentValues();
                        values.put("backend_name", transportContext.backendName);
                        values.put("priority", Integer.valueOf(PriorityMapping.toValue(transportContext.priority)));
                        values.put("next_request_ms", Integer.valueOf(0));
                        byte[] extras = transportContext.extras;
                        if (extras != null) {
                            // Flag 0 is Base64.DEFAULT.
                            values.put("extras", Base64.encodeToString(extras, 0));
                        }
                        // The new context row id becomes context_id of the event row below.
                        longValue = database.insert("transport_contexts", null, values);
                    }
                    EncodedPayload payload = event.payload;
                    byte[] bytes = payload.bytes;
                    int length = bytes.length;
                    int maxBlobSize = config.maxBlobBytes;
                    boolean inline;
                    // A payload exactly maxBlobBytes long still counts as inline.
                    if (length <= maxBlobSize) {
                        inline = true;
                    } else {
                        inline = false;
                    }
                    ContentValues values = new ContentValues();
                    values.put("context_id", Long.valueOf(longValue));
                    values.put("transport_name", transportName);
                    values.put("timestamp_ms", Long.valueOf(event.eventMillis));
                    values.put("uptime_ms", Long.valueOf(event.uptimeMillis));
                    values.put("payload_encoding", payload.encoding.name);
                    values.put("code", event.code);
                    values.put("num_attempts", Integer.valueOf(0));
                    values.put("inline", Boolean.valueOf(inline));
                    // A non-inline row keeps an empty payload blob, and its bytes go to
                    // event_payloads below.
                    values.put("payload", inline ? bytes : new byte[0]);
                    values.put("product_id", event.productId);
                    values.put("pseudonymous_id", event.pseudonymousId);
                    values.put("experiment_ids_clear_blob", event.experimentIdsClear);
                    values.put("experiment_ids_encrypted_blob", event.experimentIdsEncrypted);
                    long insert = database.insert("events", null, values);
                    if (!inline) {
                        // payloads over the row limit are split into numbered chunks
                        int chunkCount = (int) Math.ceil((double) bytes.length / (double) maxBlobSize);
                        // Sequence numbers start at 1 and match the sequence_num order used by the
                        // kind 13 reader. For example, 10 bytes with maxBlobBytes 4 give ceil(2.5)
                        // = 3 chunks covering bytes 0-4, 4-8 and 8-10.
                        for (int sequence = 1; sequence <= chunkCount; sequence++) {
                            byte[] part = Arrays.copyOfRange(bytes, (sequence - 1) * maxBlobSize, Math.min(sequence * maxBlobSize, bytes.length));
                            ContentValues values1 = new ContentValues();
                            values1.put("event_id", Long.valueOf(insert));
                            values1.put("sequence_num", Integer.valueOf(sequence));
                            values1.put("bytes", part);
                            database.insert("event_payloads", null, values1);
                        }
                    }
                    // Each metadata entry becomes one event_metadata row keyed by the new event
                    // id.
                    for (Iterator iterator1 = Collections.unmodifiableMap(event.metadata).entrySet().iterator(); iterator1.hasNext(); ) {
                        Map.Entry entry = (Map.Entry) iterator1.next();
                        ContentValues values1 = new ContentValues();
                        values1.put("event_id", Long.valueOf(insert));
                        values1.put("name", (String) entry.getKey());
                        values1.put("value", (String) entry.getValue());
                        database.insert("event_metadata", null, values1);
                    }
                    // The new events row id is returned, and execute unboxes it.
                    result = insert;
                }
                return result;
            }
            default: {
                Cursor cursor = (Cursor) o;
                SQLiteEventStore store = (SQLiteEventStore) owner;
                store.getClass();
                HashMap map;
                while (true) {
                    boolean moveToNext = cursor.moveToNext();
                    // context holds the map that groups drops by log source. Entries already in it
                    // are kept, and new ones are appended to their lists.
                    map = (HashMap) context;
                    if (!moveToNext) {
                        break;
                    }
                    String string = cursor.getString(0);
                    int reasonCode = cursor.getInt(1);
                    // Reason codes 0 to 6 each map to one enum value, for example 3 to
                    // PAYLOAD_TOO_BIG. Code 0 and any unlisted code both yield REASON_UNKNOWN;
                    // only the unlisted case logs a warning.
                    LogEventDropped.Reason reason = LogEventDropped.Reason.REASON_UNKNOWN;
                    if (reasonCode != 0) {
                        if (reasonCode != 1) {
                            if (reasonCode == 2) {
                                reason = cacheFull;
                            } else if (reasonCode == 3) {
                                reason = LogEventDropped.Reason.PAYLOAD_TOO_BIG;
                            } else if (reasonCode == 4) {
                                reason = LogEventDropped.Reason.MAX_RETRIES_REACHED;
                            } else if (reasonCode == 5) {
                                reason = LogEventDropped.Reason.INVALID_PAYLOD;
                            } else if (reasonCode != 6) {
                                Logging.warn("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", reasonCode);
                            } else {
                                reason = LogEventDropped.Reason.SERVER_ERROR;
                            }
                        } else {
                            reason = LogEventDropped.Reason.MESSAGE_TOO_OLD;
                        }
                    }
                    // Column 2 is the dropped count for this source and reason pair.
                    long l = cursor.getLong(2);
                    if (!map.containsKey(string)) {
                        map.put(string, new ArrayList());
                    }
                    ((List) map.get(string)).add(new LogEventDropped(l, reason));
                }
                Iterator iterator = map.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    int i = LogSourceMetrics.DEFAULT_VALUE;
                    new ArrayList();
                    // Each map entry becomes one LogSourceMetrics with a read-only view of its
                    // drop list, appended to the builder in arg.
                    String key = (String) entry.getKey();
                    List list = Collections.unmodifiableList((List) entry.getValue());
                    LogSourceMetrics metrics = new LogSourceMetrics(key, list);
                    ((ArrayList) ((Builder) arg).sourceMetrics).add(metrics);
                }
                long now = store.clock.getTime();
                ((Builder) arg).timeWindow = (TimeWindow) store.inTransaction(new TimeWindowQuery(now));
                long simpleQueryForLong = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long l = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * simpleQueryForLong;
                // Storage metrics pair the current size with maxStorageBytes from
                // EventStoreConfig.DEFAULT.
                long maxSize = EventStoreConfig.DEFAULT.maxStorageBytes;
                StorageMetrics storageMetrics = new StorageMetrics(l, maxSize);
                ((Builder) arg).globalMetrics = new GlobalMetrics(storageMetrics);
                ((Builder) arg).appName = (String) store.appNameProvider.get();
                // ClientMetrics is assembled from the four builder fields set above, with the
                // source list wrapped read-only.
                return new ClientMetrics((TimeWindow) ((Builder) arg).timeWindow, Collections.unmodifiableList((ArrayList) ((Builder) arg).sourceMetrics), (GlobalMetrics) ((Builder) arg).globalMetrics, (String) ((Builder) arg).appName);
            }
        }
    }

    @Override
    public Object execute() {
        // owner is a SchedulingRuntime, and its eventStore is cast to SQLiteEventStore; the
        // getClass call below throws if that store is null.
        SQLiteEventStore store = (SQLiteEventStore) ((SchedulingRuntime) this.owner).eventStore;
        store.getClass();
        TransportContext transportContext = (TransportContext) this.context;
        EventInternal event = (EventInternal) this.arg;
        String s = "TRuntime.".concat("SQLiteEventStore");
        // The message is built only when tag TRuntime.SQLiteEventStore is loggable at level 3,
        // which is DEBUG.
        if (Log.isLoggable(s, 3)) {
            Log.d(s, "Storing event with priority=" + transportContext.priority + ", name=" + event.transportName + " for destination " + transportContext.backendName);
        }
        ((Long) store.inTransaction(new CursorMapper(store, event, transportContext, 14))).longValue();
        ((SchedulingRuntime) this.owner).scheduler.schedule(transportContext, 1, false);
        return null;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object o) {
        ((AnalyticsListener) o).G((AnalyticsListener.EventTime) this.owner, (MediaLoadData) this.context, (IOException) this.arg);
    }

    @Override // com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadFailureListener
    public void onConsentFormLoadFailure(FormError loadError) {
        // Passes both the error captured at construction and the new load error to the helper.
        FormError storedError = (FormError) this.arg;
        com.applovin.impl.privacy.cmp.a_2.d((com.applovin.impl.privacy.cmp.a_2) this.owner, (com.applovin.impl.privacy.cmp.a_2.a_3) this.context, storedError, loadError);
    }

    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener
    public void onConsentInfoUpdateSuccess() {
        com.applovin.impl.privacy.cmp.a_2.a_3 callback = (com.applovin.impl.privacy.cmp.a_2.a_3) this.arg;
        // Ignores kind; context must be the Activity and arg the callback.
        com.applovin.impl.privacy.cmp.a_2.c((com.applovin.impl.privacy.cmp.a_2) this.owner, (Activity) this.context, callback);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        AtomicBoolean flag = (AtomicBoolean) this.context;
        CancellationTokenSource tokenSource = (CancellationTokenSource) this.arg;
        // owner, context and arg must be a TaskCompletionSource, an AtomicBoolean and a
        // CancellationTokenSource. The continuation result is whatever CrashlyticsTasks.a returns.
        return CrashlyticsTasks.a((TaskCompletionSource) this.owner, flag, tokenSource, task);
    }
}
