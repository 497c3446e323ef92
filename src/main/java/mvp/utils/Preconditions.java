package mvp.utils;

/**
 * Argument checks that fail fast: each throws at the call that breaks the precondition, with the
 * caller's message.
 */
public final class Preconditions {

    /**
     * Not instantiable; only the static checks are for use.
     */
    private Preconditions() {
    }

    /**
     * Returns the reference unchanged when it is not null; otherwise throws a NullPointerException
     * carrying the message.
     */
    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            // NullPointerException, as a null dereference would give, but with the caller's
            // message.
            throw new NullPointerException(message);
        }
        return reference;
    }
}
