/*
 * Runs a prepared streams_list query on the DAO's database and turns each cursor row into an
 * object, choosing the row mapping by mode. The entity path reads type, streamId and id. The
 * joined path reads six columns and decodes the hosters text into a list of longs with the DAO's
 * converters. Mode 0 releases its query after its one call; mode 1 is run repeatedly and releases
 * it only when finalized.
 */
package roomcallables;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import drug.vokrug.video.data.local.StreamListElementEntity;
import drug.vokrug.video.data.local.StreamsListDao_Impl;
import drug.vokrug.videostreams.StreamListElement;

/**
 * The queries of StreamsListDao_Impl: mode 0 the streams_list rows of one type, once, for a Maybe
 * (an empty list when there are none); mode 1 the joined list elements of one type, observed, the
 * hosters read back through the DAO's converters.
 */
public final class StreamsListQueryCallable<T> implements Callable<T> {
    private final StreamsListDao_Impl dao;
    private final RoomSQLiteQuery statement;
    private final int mode;

    public StreamsListQueryCallable(StreamsListDao_Impl dao, RoomSQLiteQuery statement, int mode) {
        this.dao = dao;
        this.statement = statement;
        this.mode = mode;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T call() {
        // No cancellation signal is passed and the cursor is not copied; the finally block closes
        // it on every path, including a missing column.
        final Cursor cursor = DBUtil.query(dao.__db, statement, false, null);
        try {
            // Any mode other than 0 falls through to the joined-row mapping below.
            if (mode == 0) {
                final int type = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                final int streamId = CursorUtil.getColumnIndexOrThrow(cursor, "streamId");
                final int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                // Sized by the row count; no rows gives an empty list, never null.
                final List<StreamListElementEntity> rows = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    rows.add(new StreamListElementEntity(cursor.getLong(type), cursor.getLong(streamId), cursor.getLong(id)));
                }
                return (T) rows;
            }
            final int streamId = CursorUtil.getColumnIndexOrThrow(cursor, "streamId");
            final int hosters = CursorUtil.getColumnIndexOrThrow(cursor, "hosters");
            final int uuid = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
            final int category = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            final int streamFeature = CursorUtil.getColumnIndexOrThrow(cursor, "streamFeature");
            final int viewersCount = CursorUtil.getColumnIndexOrThrow(cursor, "viewersCount");
            final List<StreamListElement> rows = new ArrayList<>(cursor.getCount());
            // A NULL hosters column reaches the converter as an empty string, so the converter
            // never sees null, while a NULL uuid stays null.
            while (cursor.moveToNext()) {
                rows.add(new StreamListElement(cursor.getLong(streamId),
                        dao.__simpleTypeConverters.stringToListOfLongs(cursor.isNull(hosters) ? "" : cursor.getString(hosters)),
                        cursor.isNull(uuid) ? null : cursor.getString(uuid), cursor.getLong(category),
                        cursor.getLong(streamFeature), cursor.getLong(viewersCount)));
            }
            return (T) rows;
        } finally {
            cursor.close();
            // Mode 0 runs once, so its pooled query is returned right after use; the other mode
            // keeps it for its next run.
            if (mode == 0) {
                statement.release();
            }
        }
    }

    @Override
    protected void finalize() {
        // The repeatedly run mode may be called again after a table change, so its query is
        // released only here, when the callable is collected.
        if (mode != 0) {
            statement.release();
        }
    }
}
