/*
 * Runs one of two computations when called, and reads its three stored objects as different types
 * for each kind. Kind 0 returns ut2.a for a display, a point and a ut2. Any other kind reads tag
 * data for the string held in third.
 */
package app.dispatch2;

import android.graphics.Point;
import android.view.Display;

import androidx.work.impl.Processor;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkTagDao;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import yads.ut2;

public final class TaskCallable implements Callable {
    public final int handlerKind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskCallable(Object first, Object second, Object third, int handlerKind) {
        this.handlerKind = handlerKind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object call() {
        switch (this.handlerKind) {
            case 0:
                return ut2.a((Display) this.first, (Point) this.second, (ut2) this.third);
            default:
                // The tags found for that string are appended to the list in second before the
                // result of database.u().n for the same string is returned. Callers therefore get
                // both the change to second and the return value.
                WorkDatabase database = ((Processor) this.first).f;
                WorkTagDao workTagDao = database.v();
                String str = (String) this.third;
                ArrayList arrayList = workTagDao.b(str);
                ((ArrayList) this.second).addAll(arrayList);
                return database.u().n(str);
        }
    }
}
