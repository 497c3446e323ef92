/*
 * Each call runs the DAO's prepared statement and maps at most one row to a StreamGiftListEntity,
 * with integer flags turned into booleans. Who releases the statement depends on mode. A one-shot
 * query releases it after its single call. An observed query keeps it for re-runs and releases it
 * only when finalized.
 */
package localsupport;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import drug.vokrug.video.data.local.StreamGiftListDao_Impl;
import drug.vokrug.video.data.local.StreamGiftListEntity;

/**
 * The gift list of one (receiver sex, VIP only) pair, from StreamGiftListDao_Impl, the id list read
 * back through the DAO's converters: mode 0 once, for a Single (no row is an
 * EmptyResultSetException, as Room reports it); mode 1 observed (no row emits nothing).
 */
public final class StreamGiftsQuery<T> implements Callable<T> {
    private final StreamGiftListDao_Impl dao;
    private final RoomSQLiteQuery statement;
    private final int mode;

    public StreamGiftsQuery(StreamGiftListDao_Impl dao, RoomSQLiteQuery statement, int mode) {
        this.dao = dao;
        this.statement = statement;
        this.mode = mode;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T call() {
        final Cursor cursor = DBUtil.query(dao.__db, statement, false, null);
        try {
            final int receiverSexIsMale = CursorUtil.getColumnIndexOrThrow(cursor, "receiverSexIsMale");
            final int vipOnlyList = CursorUtil.getColumnIndexOrThrow(cursor, "vipOnlyList");
            final int giftIdList = CursorUtil.getColumnIndexOrThrow(cursor, "giftIdList");
            StreamGiftListEntity result = null;
            // Only the first row is read; any further rows are ignored.
            if (cursor.moveToFirst()) {
                // A nonzero column means true. A null giftIdList reaches the converter as an empty
                // string.
                result = new StreamGiftListEntity(cursor.getInt(receiverSexIsMale) != 0, cursor.getInt(vipOnlyList) != 0,
                        dao.__simpleTypeConverters.stringToListOfLongs(cursor.isNull(giftIdList) ? "" : cursor.getString(giftIdList)));
            }
            // In mode 1 an empty result returns null.
            if (result == null && mode == 0) {
                throw new EmptyResultSetException("Query returned empty result set: " + statement.getSql());
            }
            return (T) result;
        } finally {
            cursor.close();
            // An observed query may call again after each table change, so its statement must
            // outlive this call.
            if (mode == 0) {
                statement.release();
            }
        }
    }

    @Override
    protected void finalize() {
        if (mode != 0) {
            statement.release();
        }
    }
}
