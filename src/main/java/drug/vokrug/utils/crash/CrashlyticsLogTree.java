/*
 * Implements the Timber tree interface by sending each message to the CrashlyticsCore log with an
 * empty tag, at the Log priority matching the method called. Every overload funnels into the
 * private log method. That method formats the message with String.format and, when a throwable is
 * given, appends its full stack trace after a space.
 */
package drug.vokrug.utils.crash;

import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

import java.io.PrintWriter;
import java.io.StringWriter;

import timber.log.Timber;

/**
 * Wrapper over {@link CrashlyticsCore} for {@link timber.log.Timber}
 */

public class CrashlyticsLogTree implements Timber.Tree {

    public CrashlyticsLogTree() {
    }

    @Override
    public void v(String message, Object... args) {
        // A null throwable selects the message-only branch in log.
        log(null, message, args, Log.VERBOSE);
    }

    @Override
    public void v(Throwable throwable, String message, Object... args) {
        log(throwable, message, args, Log.VERBOSE);
    }

    private void log(Throwable throwable, String message, Object[] args, int priority) {
        // The message is always treated as a format string, even when args is empty, so it must be
        // a valid pattern for the given args; a null message makes String.format throw
        // NullPointerException.
        String formattedMessage = String.format(message, args);
        if(throwable != null) {
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            // printStackTrace writes the trace, including any causes, through the PrintWriter into
            // the StringWriter, yielding it as one string.
            throwable.printStackTrace(printWriter);
            // Example: message "load %d" with args {3} and an IOException gives "load 3
            // java.io.IOException: ..." followed by the stack frames.
            formattedMessage += " " + stringWriter.toString();
            CrashlyticsCore.getInstance().log(priority, "", formattedMessage);
        } else {
            CrashlyticsCore.getInstance().log(priority, "", formattedMessage);
        }
    }


    @Override
    public void d(String message, Object... args) {
        log(null, message, args, Log.DEBUG);
    }

    @Override
    public void d(Throwable throwable, String message, Object... args) {
        log(throwable, message, args, Log.DEBUG);
    }

    @Override
    public void i(String message, Object... args) {
        log(null, message, args, Log.INFO);
    }

    @Override
    public void i(Throwable throwable, String message, Object... args) {
        log(throwable, message, args, Log.INFO);
    }

    @Override
    public void w(String message, Object... args) {
        log(null, message, args, Log.WARN);
    }

    @Override
    public void w(Throwable throwable, String message, Object... args) {
        log(throwable, message, args, Log.WARN);
    }

    @Override
    public void e(String message, Object... args) {
        log(null, message, args, Log.ERROR);
    }

    @Override
    public void e(Throwable throwable, String message, Object... args) {
        log(throwable, message, args, Log.ERROR);
    }
}
