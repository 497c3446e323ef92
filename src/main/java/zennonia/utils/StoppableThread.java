/*
 * Runs a StoppableRunnable on a named thread and routes any Throwable it throws to an
 * ExceptionDelegate. The default delegate requests a stop and rethrows the error wrapped in a
 * RuntimeException.
 */
package zennonia.utils;

public class StoppableThread extends Thread {

    private final StoppableRunnable runnable;
    private final ExceptionDelegate exceptionDelegate;

    public StoppableThread(String name, StoppableRunnable runnable) {
        this(name, runnable, StoppableThread::stopOnException);
    }

    public StoppableThread(String name, StoppableRunnable runnable, ExceptionDelegate exceptionDelegate) {
        super(runnable, name);
        this.runnable = runnable;
        this.exceptionDelegate = exceptionDelegate;
    }

    public void requestToStop() {
        runnable.requestToStop();
        // The interrupt makes blocking calls such as Thread.sleep end early, so the stop flag is
        // checked sooner.
        interrupt();
    }

    @Override
    public void run() {
        try {
            super.run();
        } catch (Throwable e) {
            exceptionDelegate.onExceptionOccurred(this, e);
        }
    }

    private static void stopOnException(StoppableThread t, Throwable e) {
        stopAndPropagate(t, e);
    }

    private static void stopAndPropagate(StoppableThread thread, Throwable e) {
        thread.requestToStop();
        // propagate always throws, so the wrapped error leaves run and reaches the thread's
        // uncaught-exception handling.
        Utils.propagate(e);
    }

    public interface ExceptionDelegate {
        void onExceptionOccurred(StoppableThread thread, Throwable e);
    }

}
