package mvp.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A one-time flag kept in the preferences file "PreferencesSwitcher_" + key: true until the first
 * getAndSwitch, false after it.
 */
public class PreferencesSwitcher {

    private final SharedPreferences preferences;
    private final String key;

    public PreferencesSwitcher(Context context, String key) {
        // A file of its own per key, so switchers with different keys never touch each other's
        // flag.
        this.preferences = context.getSharedPreferences("PreferencesSwitcher_" + key, Context.MODE_PRIVATE);
        this.key = key;
    }

    /**
     * Returns the stored flag and clears it; the write is synchronous, and a failed one throws.
     */
    public boolean getAndSwitch() {
        // A missing value reads as true, so the first call after install returns true.
        if (!preferences.getBoolean(key, true)) {
            return false;
        }
        // commit, not apply: the write is done before returning, so a later call in this process
        // reads false, and a failed write is reported.
        if (!preferences.edit().putBoolean(key, false).commit()) {
            throw new IllegalStateException("commit failed. The class is not thread safe and needs synchronization");
        }
        return true;
    }
}
