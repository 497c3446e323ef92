/*
 * Each call maps the first row, if any, to a StreamHosterInfoEntity, with commentBlocked nonzero
 * read as true. The statement is released right after the call in mode 1. In mode 0 it is released
 * on finalize, as that query runs again on changes.
 */
package localsupport;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import drug.vokrug.video.data.local.StreamHosterInfoDao_Impl;
import drug.vokrug.video.data.local.StreamHosterInfoEntity;

/**
 * One stream_hoster_info row of StreamHosterInfoDao_Impl: mode 0 observed, mode 1 once for a Maybe;
 * null when there is none.
 */
public final class StreamHosterInfoQuery<T> implements Callable<T> {
    private final StreamHosterInfoDao_Impl dao;
    private final RoomSQLiteQuery statement;
    private final int mode;

    public StreamHosterInfoQuery(StreamHosterInfoDao_Impl dao, RoomSQLiteQuery statement, int mode) {
        this.dao = dao;
        this.statement = statement;
        this.mode = mode;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T call() {
        final Cursor cursor = DBUtil.query(dao.__db, statement, false, null);
        try {
            final int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int commentBlocked = CursorUtil.getColumnIndexOrThrow(cursor, "commentBlocked");
            final int withdrawalRate = CursorUtil.getColumnIndexOrThrow(cursor, "withdrawalRate");
            StreamHosterInfoEntity result = null;
            // Any rows after the first are ignored; with no rows the result stays null.
            if (cursor.moveToFirst()) {
                result = new StreamHosterInfoEntity(cursor.getLong(id), cursor.getInt(commentBlocked) != 0,
                        cursor.getLong(withdrawalRate));
            }
            return (T) result;
        } finally {
            cursor.close();
            // Only the one-shot mode may free the statement here. The observed mode still needs it
            // for later calls.
            if (mode == 1) {
                statement.release();
            }
        }
    }

    @Override
    protected void finalize() {
        // Mirrors the finally block, so each statement is released exactly once.
        if (mode != 1) {
            statement.release();
        }
    }
}
