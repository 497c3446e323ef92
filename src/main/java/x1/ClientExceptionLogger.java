/*
 * Forwards the transport's error reports to the crash collector. The constructor's argument is
 * ignored.
 */
package x1;

import com.ralvilin.net.transport.IExceptionLogger;

import drug.vokrug.crash.CrashCollector;

/**
 * The exception logger that ClientComponent gives the client factory (as new
 * ClientExceptionLogger(29)): errors of the client's network threads go to the crash collector.
 */
public final class ClientExceptionLogger implements IExceptionLogger {

    /**
     * @param kind 29, the client's exception logger
     */
    public ClientExceptionLogger(int kind) {
    }

    @Override
    public void log(Throwable error) {
        CrashCollector.logException(error);
    }

    @Override
    public void log(String message) {
        // A bare message is wrapped in an exception so it takes the same path, with the stack of
        // this call attached.
        log(new IllegalStateException(message));
    }
}
