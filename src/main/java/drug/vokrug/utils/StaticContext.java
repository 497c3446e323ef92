/*
 * Gives static-style access to the app Context, a Handler, the default preferences and resources.
 * getInstance builds a new object on each call, and every getter asks the context access component
 * again, so instances keep no state of their own.
 */
package drug.vokrug.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.os.Handler;

import drug.vokrug.dagger.Components;

@Deprecated
public class StaticContext {
    public static StaticContext getInstance() {
        return new StaticContext();
    }

    public Context getContext() {
        return Components.getContextAccessComponent().getContext();
    }

    public Handler getHandler() {
        return Components.getContextAccessComponent().getHandler();
    }

    /**
     * The app's default preferences, the ones the settings screens write.
     */
    public SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(getContext());
    }

    public Resources getResources() {
        return getContext().getResources();
    }
}
