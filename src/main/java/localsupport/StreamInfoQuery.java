/*
 * One callable serves five queries, picked by mode. Mode 3 reads a single count. The others map
 * every row to a StreamInfoEntity and then return either the list or its first element. runsOnce
 * decides where the statement is released: after the call for one-shot modes, on finalize for
 * observed ones, which keep re-running it.
 */
package localsupport;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import drug.vokrug.video.data.local.StreamInfoDao_Impl;
import drug.vokrug.video.data.local.StreamInfoEntity;

/**
 * The queries of StreamInfoDao_Impl, the streamer ids read back through the DAO's converters:
 * mode 0 one row, observed; 1 one row, once, for a Maybe (null when there is none); 2 the rows of
 * an id list, observed; 3 COUNT(*), once; 4 all rows, observed.
 */
public final class StreamInfoQuery<T> implements Callable<T> {
    private final StreamInfoDao_Impl dao;
    private final RoomSQLiteQuery statement;
    private final int mode;

    public StreamInfoQuery(StreamInfoDao_Impl dao, RoomSQLiteQuery statement, int mode) {
        this.dao = dao;
        this.statement = statement;
        this.mode = mode;
    }

    /**
     * Modes 1 and 3 run once and free the statement in call; every other mode frees it in
     * finalize, so exactly one of the two releases it.
     */
    private boolean runsOnce() {
        return mode == 1 || mode == 3;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T call() {
        final Cursor cursor = DBUtil.query(dao.__db, statement, false, null);
        try {
            if (mode == 3) {
                Integer count = null;
                // The count is read by position because COUNT(*) has no entity column name. It is
                // null when no row or a null value comes back.
                if (cursor.moveToFirst() && !cursor.isNull(0)) {
                    count = cursor.getInt(0);
                }
                return (T) count;
            }
            // Column indexes are looked up by name once, before the loop; a missing column throws
            // before any row is read.
            final int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int viewersCount = CursorUtil.getColumnIndexOrThrow(cursor, "viewersCount");
            final int likesCount = CursorUtil.getColumnIndexOrThrow(cursor, "likesCount");
            final int superLikesCount = CursorUtil.getColumnIndexOrThrow(cursor, "superLikesCount");
            final int presentsCount = CursorUtil.getColumnIndexOrThrow(cursor, "presentsCount");
            final int state = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            final int type = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int start = CursorUtil.getColumnIndexOrThrow(cursor, "start");
            final int stop = CursorUtil.getColumnIndexOrThrow(cursor, "stop");
            final int earnedCoins = CursorUtil.getColumnIndexOrThrow(cursor, "earnedCoins");
            final int earnedWithdrawal = CursorUtil.getColumnIndexOrThrow(cursor, "earnedWithdrawal");
            final int superLikeCoinsCount = CursorUtil.getColumnIndexOrThrow(cursor, "superLikeCoinsCount");
            final int superLikeDiamondsCount = CursorUtil.getColumnIndexOrThrow(cursor, "superLikeDiamondsCount");
            final int streamersIds = CursorUtil.getColumnIndexOrThrow(cursor, "streamersIds");
            final int category = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            final int streamFeature = CursorUtil.getColumnIndexOrThrow(cursor, "streamFeature");
            // Sized to the row count, so the list does not grow while filling.
            final List<StreamInfoEntity> rows = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row. Modes 0 and 1
            // also map every row, though only the first is used.
            while (cursor.moveToNext()) {
                rows.add(new StreamInfoEntity(cursor.getLong(id), cursor.getLong(viewersCount), cursor.getLong(likesCount),
                        cursor.getLong(superLikesCount), cursor.getLong(presentsCount), cursor.getLong(state),
                        cursor.getLong(type), cursor.getLong(start), cursor.getLong(stop), cursor.getLong(earnedCoins),
                        cursor.getLong(earnedWithdrawal), cursor.getLong(superLikeCoinsCount),
                        cursor.getLong(superLikeDiamondsCount),
                        dao.__simpleTypeConverters.stringToListOfLongs(cursor.isNull(streamersIds) ? "" : cursor.getString(streamersIds)),
                        cursor.getLong(category), cursor.getLong(streamFeature)));
            }
            // The list modes return all rows, empty when nothing matched.
            if (mode == 2 || mode == 4) {
                return (T) rows;
            }
            // Single-row modes: three matching rows return the first, and none returns null.
            return (T) (rows.isEmpty() ? null : rows.get(0));
        } finally {
            cursor.close();
            if (runsOnce()) {
                statement.release();
            }
        }
    }

    @Override
    protected void finalize() {
        // Negation of the finally check, so observed modes release here and one-shot modes are
        // never released twice.
        if (!runsOnce()) {
            statement.release();
        }
    }
}
