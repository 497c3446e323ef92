// Stand-in for Play Core's internal logger (the obfuscated class the tree names state.SuspendState;
// Play Core's internals can't be had under these names): messages go to android.util.Log under
// the "PlayCore" tag, prefixed with the logger's own name.
package state;

import android.util.Log;

import java.util.IllegalFormatException;
import java.util.Locale;

public class SuspendState {
    /** The logger's name, put in front of each message. */
    public final String value;

    public SuspendState(String value) {
        this.value = value;
    }

    public void log(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", formatMessage(value, format, args));
        }
    }

    public static String formatMessage(String name, String format, Object[] args) {
        String message;
        if (args.length > 0) {
            try {
                message = String.format(Locale.US, format, args);
            } catch (IllegalFormatException e) {
                message = format;
            }
        } else {
            message = format;
        }
        return name + " : " + message;
    }
}
