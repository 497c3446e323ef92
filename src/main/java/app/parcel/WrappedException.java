/*
 * Exception that wraps a cause, with or without a message, by delegating to BaseException.
 */
package app.parcel;

public final class WrappedException extends BaseException
{
    public WrappedException(String s,Throwable cause)
    {
        super(s,cause);
    }

    public WrappedException(Throwable cause)
    {
        super(cause);
    }
}
