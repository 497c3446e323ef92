/*
 * Migration step that drops table PRESENTS_V5; an SQL failure, such as the table not existing, is
 * printed and the upgrade continues.
 */
package drug.vokrug.system.db.updaters;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class UpdaterTo12 implements IDbUpdater {
    @Override
    public void update(int oldV, int newV, SQLiteDatabase db, Context context) {
        try {
            db.execSQL("drop table PRESENTS_V5;");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
