/*
 * Runs the given Room query on the DAO's database and maps every row to a StreamPaidEntity,
 * returning the list as T. The statement is reused for every call and given back only in finalize.
 * call can therefore run again and again, and each run rereads the table.
 */
package dbsupport;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import drug.vokrug.video.data.local.StreamPaidDao_Impl;
import drug.vokrug.video.data.local.StreamPaidEntity;

/**
 * The observed stream_paid lists of StreamPaidDao_Impl: mode 0 all rows, mode 1 the rows of one
 * stream. The statement goes back to the pool when this is collected.
 */
public final class StreamPaidQueryCallable<T> implements Callable<T> {
    private final StreamPaidDao_Impl dao;
    private final RoomSQLiteQuery statement;
    private final int mode;

    public StreamPaidQueryCallable(StreamPaidDao_Impl dao, RoomSQLiteQuery statement, int mode) {
        this.dao = dao;
        this.statement = statement;
        this.mode = mode;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T call() {
        // false means the cursor is read directly rather than copied first; null means there is no
        // cancellation signal.
        final Cursor cursor = DBUtil.query(dao.__db, statement, false, null);
        try {
            // Indexes are looked up by name once, before the loop, so a query that lacks any of
            // these columns throws before a single row is read.
            final int streamId = CursorUtil.getColumnIndexOrThrow(cursor, "streamId");
            final int userId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int nick = CursorUtil.getColumnIndexOrThrow(cursor, "nick");
            final int giftId = CursorUtil.getColumnIndexOrThrow(cursor, "giftId");
            final int time = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            final int paidType = CursorUtil.getColumnIndexOrThrow(cursor, "paidType");
            final int priceType = CursorUtil.getColumnIndexOrThrow(cursor, "priceType");
            final int animationId = CursorUtil.getColumnIndexOrThrow(cursor, "animationId");
            final int source = CursorUtil.getColumnIndexOrThrow(cursor, "source");
            final int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int isVipGift = CursorUtil.getColumnIndexOrThrow(cursor, "isVipGift");
            final List<StreamPaidEntity> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // nick becomes null when its column is null, and isVipGift is true for any nonzero
                // value: 1 gives true and 0 gives false.
                rows.add(new StreamPaidEntity(cursor.getLong(streamId), cursor.getLong(userId),
                        cursor.isNull(nick) ? null : cursor.getString(nick), cursor.getLong(giftId), cursor.getLong(time),
                        cursor.getLong(paidType), cursor.getLong(priceType), cursor.getLong(animationId),
                        cursor.getLong(source), cursor.getLong(id), cursor.getInt(isVipGift) != 0));
            }
            // The cast is unchecked, so callers must expect T to be a List of StreamPaidEntity. An
            // empty result gives an empty list, not null.
            return (T) rows;
        } finally {
            // The cursor is closed in finally, so a failed column lookup still frees it.
            cursor.close();
        }
    }

    @Override
    protected void finalize() {
        statement.release();
    }
}
