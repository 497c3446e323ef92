/*
 * Cancellation with a caller-given message and an empty stack trace, so creating it captures no
 * stack.
 */
package flow;

import java.util.concurrent.CancellationException;

public final class FlowCancellation extends CancellationException {
    public FlowCancellation(String str) {
        super(str);
    }

    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
