/*
 * Room shared DELETE statements chosen by mode. Each query has a single placeholder, so the caller
 * binds its long at index 1 before executing, and Room reuses the compiled statement between
 * calls.
 */
package roomadapters;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The shared DELETE statements of the stream DAOs, one bound long each: mode 1 a stream's chat
 * messages, 2 a stream's info messages, 3 a stream's paids, 4 the streams list of one type.
 */
public final class StreamDeleteStatement extends SharedSQLiteStatement {
    private final int mode;

    public StreamDeleteStatement(RoomDatabase database, int mode) {
        super(database);
        this.mode = mode;
    }

    @Override
    protected String createQuery() {
        switch (mode) {
            case 1:
                return "DELETE FROM stream_chat_messages WHERE streamId = ?";
            case 2:
                return "DELETE FROM stream_info_messages WHERE streamId = ?";
            case 3:
                return "DELETE FROM stream_paid WHERE streamId = ?";
            case 4:
                return "DELETE FROM streams_list WHERE type = ?";
            // An unknown mode fails only when the statement is first acquired, not when the object
            // is built.
            default:
                throw new IllegalStateException("No statement for mode " + mode);
        }
    }
}
