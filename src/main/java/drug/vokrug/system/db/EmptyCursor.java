package drug.vokrug.system.db;

import android.database.MatrixCursor;

/**
 * A cursor with no columns and no rows, returned where there is nothing to read (no database, no
 * stored credentials).
 */
public class EmptyCursor extends MatrixCursor {

    public EmptyCursor() {
        // No column names and no initial rows, so getCount() is 0 and every move fails.
        super(new String[0], 0);
    }
}
