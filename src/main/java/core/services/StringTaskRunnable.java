/*
 * Holds a string and a task number and, when run, hands the string to one of four static calls.
 * The first call sets clipboard text through AndroidPlatformApiWrapper.
 */
package core.services;

import io.bidmachine.core.Utils;

// Runs the call selected by taskId with the stored text.
public final class StringTaskRunnable implements Runnable {
    public final int taskId;
    public final String text;

    public StringTaskRunnable(String text, int taskId) {
        this.taskId = taskId;
        this.text = text;
    }

    @Override
    public final void run() {
        int taskId = this.taskId;
        String text = this.text;
        switch (taskId) {
            case 0:
                AndroidPlatformApiWrapper.applyClipboardText(text);
                break;
            case 1:
                Utils.a(text);
                break;
            case 2:
                io.bidmachine.iab.utils.Utils.b(text);
                break;
            // Any taskId outside 0 to 2 reaches this last call.
            default:
                com.mbridge.msdk.config.component.common.file.a_2.l(text);
                break;
        }
    }
}
