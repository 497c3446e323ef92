/*
 * Runs one Room query and maps each row to a StreamAvailableGiftEntity, then shapes the result by
 * mode. call reads the whole cursor into a list before it looks at the mode, so every mode reads
 * all matched rows.
 */
package queries;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import drug.vokrug.video.data.local.StreamAvailableGiftEntity;
import drug.vokrug.video.data.local.StreamAvailableGiftsDao_Impl;

/**
 * The queries of StreamAvailableGiftsDao_Impl: mode 0 one gift, once, for a Single (no row is an
 * EmptyResultSetException, as Room reports it); 1 one gift, once, for a Maybe (null when there is
 * none); 2 all gifts, observed.
 */
public final class StreamAvailableGiftQueryCallable<T> implements Callable<T> {
    private final StreamAvailableGiftsDao_Impl dao;
    private final RoomSQLiteQuery statement;
    private final int mode;

    public StreamAvailableGiftQueryCallable(StreamAvailableGiftsDao_Impl dao, RoomSQLiteQuery statement, int mode) {
        this.dao = dao;
        this.statement = statement;
        this.mode = mode;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T call() {
        final Cursor cursor = DBUtil.query(dao.__db, statement, false, null);
        try {
            // Column indexes are looked up by name first, so a query missing any of the ten
            // columns throws before a row is read.
            final int giftId = CursorUtil.getColumnIndexOrThrow(cursor, "giftId");
            final int price = CursorUtil.getColumnIndexOrThrow(cursor, "price");
            final int currency = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
            final int hasAnimation = CursorUtil.getColumnIndexOrThrow(cursor, "hasAnimation");
            final int animationId = CursorUtil.getColumnIndexOrThrow(cursor, "animationId");
            final int badgeTypeId = CursorUtil.getColumnIndexOrThrow(cursor, "badgeTypeId");
            final int salePrice = CursorUtil.getColumnIndexOrThrow(cursor, "salePrice");
            final int saleFinishDate = CursorUtil.getColumnIndexOrThrow(cursor, "saleFinishDate");
            final int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int vipLevelId = CursorUtil.getColumnIndexOrThrow(cursor, "vipLevelId");
            // Sized by the row count, so the list doesn't grow while it fills.
            final List<StreamAvailableGiftEntity> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // hasAnimation is stored as an integer, and any nonzero value reads as true.
                rows.add(new StreamAvailableGiftEntity(cursor.getLong(giftId), cursor.getLong(price),
                        cursor.getLong(currency), cursor.getInt(hasAnimation) != 0, cursor.getLong(animationId),
                        cursor.getLong(badgeTypeId), cursor.getLong(salePrice), cursor.getLong(saleFinishDate),
                        cursor.getLong(id), cursor.getLong(vipLevelId)));
            }
            // Mode 2 returns the list as it is, which is empty when no row matched.
            if (mode == 2) {
                return (T) rows;
            }
            if (rows.isEmpty()) {
                // Any mode other than 0 and 2 acts as mode 1 and returns null for no rows. With
                // several rows, only the first is kept.
                if (mode == 0) {
                    throw new EmptyResultSetException("Query returned empty result set: " + statement.getSql());
                }
                return null;
            }
            return (T) rows.get(0);
        } finally {
            cursor.close();
            // Modes 0 and 1 run once, so the statement goes back to Room's pool here in finally,
            // after the cursor is closed, on success or throw.
            if (mode != 2) {
                statement.release();
            }
        }
    }

    @Override
    protected void finalize() {
        // Mode 2 can be called again for each new emission, so its statement is kept until this
        // object is collected.
        if (mode == 2) {
            statement.release();
        }
    }
}
