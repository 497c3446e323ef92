/*
 * Exception subtype that passes a message and an int code straight to BaseException.
 */
package app.parcel;

public final class CodedError extends BaseException {
    public CodedError(String s, int i) {
        super(s, i);
    }
}
