/*
 * Calls loop repeatedly between onStart and onEnd until requestToStop sets a flag, which is read
 * under the same monitor so a stop requested from another thread is seen. The flag is checked only
 * between loop calls.
 */
package zennonia.utils;

public abstract class StoppableRunnable implements Runnable {
    private static final Logger log = Logger.getLogger(StoppableRunnable.class);
    private boolean needToStop;

    protected abstract void loop();

    protected void onStart() {

    }

    protected void onEnd() {

    }

    public synchronized void requestToStop() {
        needToStop = true;
    }

    @Override
    public void run() {
        onStart();
        while (!stopRequested()) {
            loop();
        }
        onEnd();
        log.info("Thread ended: {}", this);
    }

    public synchronized boolean stopRequested() {
        return needToStop;
    }

}
