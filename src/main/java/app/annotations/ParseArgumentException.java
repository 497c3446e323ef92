/*
 * Unchecked exception for argument parsing failures, optionally carrying the underlying cause.
 */
package app.annotations;

public class ParseArgumentException extends IllegalArgumentException {
    public ParseArgumentException(final String s) {
        super(s);
    }

    public ParseArgumentException(final String s, final Throwable cause) {
        super(s, cause);
    }
}
