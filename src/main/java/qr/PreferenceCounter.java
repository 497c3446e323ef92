/*
 * Opens a private preferences file for a context and keeps one key with it. It neither reads nor
 * writes the counter itself.
 */
package qr;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A counter kept in the app's default shared preferences under one key: the callers read and
 * write the long value themselves through {@link #preferences} and {@link #key}.
 */
public final class PreferenceCounter {

    public final SharedPreferences preferences;
    public final String key;

    public PreferenceCounter(Context context, String key) {
        // The package name plus "_preferences" is the file name that Android's default shared
        // preferences use.
        this.preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        this.key = key;
    }
}
