/*
 * A Callable given to an observing query. Each call runs the statement, maps every row of the
 * cursor to the mode's entity class and returns the list. The DAO is used only for its database,
 * while the statement is owned by this object and reused across calls.
 */
package roomhelpers;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import drug.vokrug.video.data.local.StreamChatDao_Impl;
import drug.vokrug.video.data.local.StreamChatMessageEntity;
import drug.vokrug.video.data.local.StreamInfoMessageEntity;
import drug.vokrug.video.data.local.StreamInfoMessagesDao_Impl;
import drug.vokrug.video.data.local.StreamPaidRatingDao_Impl;
import drug.vokrug.video.data.local.StreamPaidRatingEntity;

/**
 * The observed list queries of three stream DAOs, run again each time their table changes: mode 1
 * a stream's chat messages (StreamChatDao_Impl), 2 a stream's info messages
 * (StreamInfoMessagesDao_Impl), 3 a stream's paid rating rows (StreamPaidRatingDao_Impl). The
 * statement lives as long as the flow, so it goes back to the pool when this is collected.
 */
public final class StreamRowsQueryCallable<T> implements Callable<T> {
    private final int mode;
    private final RoomDatabase database;
    private final RoomSQLiteQuery statement;

    public StreamRowsQueryCallable(int mode, Object dao, RoomSQLiteQuery statement) {
        this.mode = mode;
        this.statement = statement;
        // Anything that is neither a chat nor an info messages DAO is cast to the paid rating DAO,
        // so another type fails here with a ClassCastException.
        if (dao instanceof StreamChatDao_Impl) {
            this.database = ((StreamChatDao_Impl) dao).__db;
        } else if (dao instanceof StreamInfoMessagesDao_Impl) {
            this.database = ((StreamInfoMessagesDao_Impl) dao).__db;
        } else {
            this.database = ((StreamPaidRatingDao_Impl) dao).__db;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public T call() {
        // There is no cursor copy and no cancellation signal; the query runs on the caller's
        // thread.
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            switch (mode) {
                case 1: {
                    // Column positions are looked up once by name, before the loop. A result that
                    // lacks any of these columns throws before a row is read.
                    final int streamId = CursorUtil.getColumnIndexOrThrow(cursor, "streamId");
                    final int userId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    final int text = CursorUtil.getColumnIndexOrThrow(cursor, "text");
                    final int commentType = CursorUtil.getColumnIndexOrThrow(cursor, "commentType");
                    final int time = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    final int ttsId = CursorUtil.getColumnIndexOrThrow(cursor, "ttsId");
                    final int diamondAmount = CursorUtil.getColumnIndexOrThrow(cursor, "diamondAmount");
                    final int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    // The cursor's row count sizes the list. A result with no rows gives an empty
                    // list, never null.
                    final List<StreamChatMessageEntity> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Only text is checked for null; the other seven columns are read as
                        // longs.
                        result.add(new StreamChatMessageEntity(cursor.getLong(streamId), cursor.getLong(userId),
                                cursor.isNull(text) ? null : cursor.getString(text), cursor.getLong(commentType),
                                cursor.getLong(time), cursor.getLong(ttsId), cursor.getLong(diamondAmount), cursor.getLong(id)));
                    }
                    // The cast is unchecked at run time, so a T that is not a list of this mode's
                    // entity fails only where the caller uses the result.
                    return (T) result;
                }
                case 2: {
                    final int streamId = CursorUtil.getColumnIndexOrThrow(cursor, "streamId");
                    final int userId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    final int type = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    final int time = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    final List<StreamInfoMessageEntity> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Here type is read as an int, unlike the type of the paid rows, which is
                        // read as a long.
                        result.add(new StreamInfoMessageEntity(cursor.getLong(streamId), cursor.getLong(userId),
                                cursor.getInt(type), cursor.getLong(time)));
                    }
                    return (T) result;
                }
                case 3: {
                    final int type = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    final int streamId = CursorUtil.getColumnIndexOrThrow(cursor, "streamId");
                    final int userId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    final int giftId = CursorUtil.getColumnIndexOrThrow(cursor, "giftId");
                    final List<StreamPaidRatingEntity> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(new StreamPaidRatingEntity(cursor.getLong(type), cursor.getLong(streamId),
                                cursor.getLong(userId), cursor.getLong(giftId)));
                    }
                    return (T) result;
                }
                default:
                    // This is reached after the query has already run; the finally block still
                    // closes the cursor.
                    throw new IllegalStateException("No query for mode " + mode);
            }
        } finally {
            // Closed on every path, including a failed column lookup, a failed mapping or an
            // unknown mode.
            cursor.close();
        }
    }

    @Override
    protected void finalize() {
        // The statement cannot be released in call, which runs once per table change. Releasing it
        // there would return it to the pool while later calls still bind and run it.
        statement.release();
    }
}
