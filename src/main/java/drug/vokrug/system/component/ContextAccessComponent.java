/*
 * Holds the Context it was given and a Handler that posts work to the main thread.
 */
package drug.vokrug.system.component;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import drug.vokrug.annotations.ApplicationScope;

@Deprecated
@ApplicationScope
public class ContextAccessComponent extends CoreComponent {

    private final Context context;
    private final Handler handler;

    public ContextAccessComponent(Context ctx) {
        this.context = ctx;

        // Using the main looper lets this be constructed on any thread while posted work still
        // runs on the main thread.
        handler = new Handler(Looper.getMainLooper());
    }

    public Context getContext() {
        return context;
    }

    public Handler getHandler() {
        return handler;
    }
}
