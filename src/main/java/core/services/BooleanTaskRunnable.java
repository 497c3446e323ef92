/*
 * Holds a flag and a task number and, when run, passes the flag to one of three
 * AndroidPlatformApiWrapper setters, so the choice can be queued and run later as a Runnable.
 */
package core.services;

// Runs the wrapper call selected by taskId with the stored flag.
public final class BooleanTaskRunnable implements Runnable {
    public final int taskId;

    public final boolean enabled;

    public BooleanTaskRunnable(boolean enabled, int taskId) {
        this.taskId = taskId;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        boolean enabled = this.enabled;
        switch (this.taskId) {
            case 0:
                AndroidPlatformApiWrapper.applyPipArmed(enabled);
                break;
            case 1:
                AndroidPlatformApiWrapper.applyWakeLock(enabled);
                break;
            // Every taskId other than 0 and 1, negatives included, falls here.
            default:
                AndroidPlatformApiWrapper.applyScreenRecordingLock(enabled);
                break;
        }
    }
}
