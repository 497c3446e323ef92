/*
 * Shared helpers: runAfterDelay queues tasks on one static scheduler thread, so delayed tasks run
 * one at a time, and sleep pauses the caller while discarding any exception.
 */
package evtatro.helpers;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class MTCommon {
    private static final ScheduledThreadPoolExecutor singleThreadExecutor = new ScheduledThreadPoolExecutor(1);

    public static void runAfterDelay(Runnable r, float delayInSeconds) {
        singleThreadExecutor.schedule(r, (int)(delayInSeconds * 1000f), TimeUnit.MILLISECONDS);
    }

    public static void sleep(long millis) {
        try{Thread.sleep(millis);} catch (Exception e){}
    }

}
