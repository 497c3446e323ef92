package queries;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import drug.vokrug.video.data.local.StreamAuthDao_Impl;
import drug.vokrug.video.data.local.StreamAuthEntity;

/**
 * The queries of StreamAuthDao_Impl: mode 0 one row, observed; 1 one row, once (null when there is
 * none, so the Maybe completes empty); 2 the rows of an id list, observed; 3 COUNT(*), once. Modes
 * run once give the statement back after their run, observed ones when this is collected.
 */
public final class StreamAuthQueryCallable<T> implements Callable<T> {
    private final StreamAuthDao_Impl dao;
    private final RoomSQLiteQuery statement;
    private final int mode;

    public StreamAuthQueryCallable(StreamAuthDao_Impl dao, RoomSQLiteQuery statement, int mode) {
        this.dao = dao;
        this.statement = statement;
        this.mode = mode;
    }

    /**
     * Modes 1 and 3 release the statement in call(). The observed modes run call() again with the
     * same statement, so they keep it until finalize.
     */
    private boolean runsOnce() {
        return mode == 1 || mode == 3;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T call() {
        // maybeCopy false and no cancellation signal: the cursor is read as the query returns it.
        final Cursor cursor = DBUtil.query(dao.__db, statement, false, null);
        try {
            if (mode == 3) {
                Integer count = null;
                // No row or a NULL count gives null, not 0.
                if (cursor.moveToFirst() && !cursor.isNull(0)) {
                    count = cursor.getInt(0);
                }
                return (T) count;
            }
            // Indexes looked up by name, so the column order of the SELECT does not matter. A
            // missing column throws.
            final int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int uuid = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
            final int token = CursorUtil.getColumnIndexOrThrow(cursor, "token");
            final List<StreamAuthEntity> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                rows.add(new StreamAuthEntity(cursor.getLong(id),
                        cursor.isNull(uuid) ? null : cursor.getString(uuid),
                        cursor.isNull(token) ? null : cursor.getString(token)));
            }
            if (mode == 2) {
                return (T) rows;
            }
            // Modes 0 and 1 return the first row only; no row gives null.
            return (T) (rows.isEmpty() ? null : rows.get(0));
        } finally {
            // Closed on every path, including the returns inside try.
            cursor.close();
            if (runsOnce()) {
                statement.release();
            }
        }
    }

    @Override
    protected void finalize() {
        if (!runsOnce()) {
            statement.release();
        }
    }
}
