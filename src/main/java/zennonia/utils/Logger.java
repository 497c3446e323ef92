/*
 * Prints leveled log lines to System.out, each tagged with a timestamp, the level, and the file
 * and line of the code that called the logging method. Each Logger keeps a minimum level, and
 * every public method passes through one of two print overloads, which drop messages below that
 * level. Loggers made without a level accept everything from DEBUG up.
 */
package zennonia.utils;

import java.io.PrintStream;
import java.util.Date;
import java.util.Locale;

public class Logger {

    private final String className;
    private final LogLevel activeLogLevel;

    public static Logger getLogger(Class clazz) {
        return getLogger(clazz, LogLevel.DEBUG);
    }

    public static Logger getLogger(Class clazz, LogLevel level) {
        return new Logger(clazz, level);
    }

    public static Logger getLogger() {
        return getLogger(LogLevel.DEBUG);
    }

    public static Logger getLogger(LogLevel level) {
        return getLogger(Logger.class, level);
    }

    private Logger(Class clazz, LogLevel activeLogLevel) {
        this.className = clazz.getSimpleName();
        this.activeLogLevel = activeLogLevel;
    }

    /**
     * The form the views create their loggers in: the active level by its number (0 DEBUG to
     * 3 ERROR).
     */
    public Logger(Class clazz, int activeLogLevel) {
        this(clazz, LogLevel.of(activeLogLevel));
    }

    /**
     * Logs at the level given by its number (0 DEBUG to 3 ERROR).
     */
    public void log(int level, String msg) {
        print(LogLevel.of(level), msg);
    }

    public void debug(String msg, Object... arguments) {
        print(LogLevel.DEBUG, msg, arguments);
    }

    public void info(String msg, Object... arguments) {
        print(LogLevel.INFO, msg, arguments);
    }

    public void warn(String msg, Object... arguments) {
        print(LogLevel.WARN, msg, arguments);
    }

    /**
     * A lone Throwable argument selects this overload over the varargs one, so the exception's
     * stack trace is printed rather than being formatted into a placeholder.
     */
    public void warn(String msg, Throwable exception) {
        print(LogLevel.WARN, msg, exception);
    }

    public void error(String msg, Object... arguments) {
        print(LogLevel.ERROR, msg, arguments);
    }

    public void error(String msg, Throwable exception) {
        print(LogLevel.ERROR, msg, exception);
    }

    private void print(LogLevel level, String msg, Object... arguments) {
        if (level.atLeast(activeLogLevel)) {
            // Each {} becomes %s for String.format, so ("Retain count {} in {}", 3, e) gives
            // "Retain count 3 in ...". Any other % in msg is also read by String.format.
            msg = String.format(msg.replaceAll("\\{\\}", "%s"), arguments);
            // Frame 0 is this print and frame 1 is the public method that called it, so frame 2 is
            // the caller's own code; this holds only while each public method calls print
            // directly.
            StackTraceElement stackTraceElement = new Exception().getStackTrace()[2];
            String filename = stackTraceElement.getFileName();
            int line = stackTraceElement.getLineNumber();
            // %5s pads each level name to five characters, so INFO prints as " INFO" and the
            // columns line up.
            System.out.println(String.format(Locale.ENGLISH, "[%s] [%5s] [%s:%d] - %s", new Date(), level.toString(), filename, line, msg));
        }
    }

    private void print(LogLevel level, String msg, Throwable exception) {
        if (level.atLeast(activeLogLevel)) {
            StackTraceElement stackTraceElement = new Exception().getStackTrace()[2];
            String filename = stackTraceElement.getFileName();
            int line = stackTraceElement.getLineNumber();
            PrintStream out = System.out;
            out.println(String.format(Locale.ENGLISH, "[%s] [%5s] [%s:%d] - %s - %s", new Date(), level.toString(), filename, line, msg, exception));
            exception.printStackTrace(out);
        }
    }

    public enum LogLevel {
        DEBUG(0), INFO(1), WARN(2), ERROR(3);

        private final int value;

        LogLevel(int value) {
            this.value = value;
        }

        public boolean atLeast(LogLevel level) {
            // Compares the numbers given to the constants: WARN.atLeast(INFO) is 2 >= 1, true, so
            // an INFO logger prints warnings but drops DEBUG (0 >= 1).
            return this.value >= level.value;
        }

        /**
         * Numbers below 0 give DEBUG, above 3 give ERROR.
         */
        public static LogLevel of(int value) {
            LogLevel[] levels = values();
            return levels[Math.max(0, Math.min(levels.length - 1, value))];
        }
    }
}
