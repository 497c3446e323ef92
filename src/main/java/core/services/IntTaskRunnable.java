/*
 * Holds an int value and a task number and, when run, passes the value to one of three
 * AndroidPlatformApiWrapper setters chosen by that number, so the call can be queued as a
 * Runnable.
 */
package core.services;

// Runs the wrapper call selected by taskId with the stored value.
public final class IntTaskRunnable implements Runnable {
    public final int taskId;

    public final int value;

    public IntTaskRunnable(int value, int taskId) {
        this.taskId = taskId;
        this.value = value;
    }

    @Override
    public final void run() {
        int value = this.value;
        int taskId = this.taskId;
        switch (taskId) {
            case 0:
                AndroidPlatformApiWrapper.applyScreenOrientation(value);
                break;
            case 1:
                AndroidPlatformApiWrapper.applyDarkStatusBar(value);
                break;
            // Any taskId besides 0 and 1 applies the buttons bar value.
            default:
                AndroidPlatformApiWrapper.applyDarkButtonsBar(value);
                break;
        }
    }
}
