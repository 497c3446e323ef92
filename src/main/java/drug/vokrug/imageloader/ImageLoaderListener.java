/*
 * Receives progress and the outcome of one image download for ImageLoader. Data is decoded here,
 * on whatever thread calls in, and the outcome is posted to TaskResultHandler as a message
 * carrying this listener; ImageLoader later reads ref, the result and the attached targets.
 * Targets are gathered under the listener's lock because attach can run while another thread reads
 * them.
 */
package drug.vokrug.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import drug.vokrug.system.CompleteResourceListener;
import drug.vokrug.system.ResourceQueueTask;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.cache.mem.ResourceRef;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Слушатель загрузки изображения; результат передаётся в {@link ImageLoader} через {@link TaskResultHandler}.
 */
public class ImageLoaderListener extends CompleteResourceListener {

    final ImageLoader loader;
    final ResourceRef ref;
    final TaskResultHandler handler;
    // One single request can contains more then one target to callback.
    @Nullable
    private List<Target> multipleTarget;
    @Nullable
    private Target singleTarget;

    private ResourceQueueTask task;
    private Bitmap result;

    /**
     * Set at construction, so measured speed includes time the task spent waiting in the queue.
     */
    private long startTime;

    public ImageLoaderListener(ResourceRef ref, TaskResultHandler handler, ImageLoader loader) {
        this.handler = handler;
        this.ref = ref;
        this.loader = loader;
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public void chunkReceived(long totalReceived, long thisReceived, Object callerTag) {
        super.chunkReceived(totalReceived, thisReceived, callerTag);
        if(totalReceived>1){
            long elapsed = System.currentTimeMillis()-startTime;
            // Guards the division by elapsed seconds below.
            if(elapsed>0){
                // Example: 307200 elements of receivedData after 2000 ms gives 150;
                // numberOfLeadingZeros(150) is 24, so the bucket is 2^7 = 128 and the action is
                // connect-download.128-256. Below 1 the int is 0, leading zeros are 32, and the
                // bucket truncates to 0.
                double kbps = (double)receivedData.length / 1024d / ((elapsed)/1000d);
                // speed rounded down to a power of two
                int bucket = (int) Math.pow(2, 31-Integer.numberOfLeadingZeros((int) (float) kbps));
                Statistics.systemAction("connect-download." + bucket + "-" + bucket*2);
            }
        }
    }

    @Override
    public void dataReceived(InputStream result) {
        Statistics.trackServerActionFinish(ref.type, String.valueOf(ref.id));
        final Bitmap bitmap;
        try {
            // Decoding finishes before any message is sent, so the handler receives this listener
            // with result already set.
            bitmap = BitmapFactory.decodeStream(result);
            this.result = bitmap;
        } catch (OutOfMemoryError e) {
            // TASK_DECODE_OUT_OF_MEMORY reports running out of memory and TASK_COMPLETED reports completion; the result field
            // stays unset on failure.
            handler.sendMessage(handler.obtainMessage(TaskResultHandler.TASK_DECODE_OUT_OF_MEMORY, this));
            Utils.analyzeMemory();
            return;
        }
        handler.sendMessage(handler.obtainMessage(TaskResultHandler.TASK_COMPLETED, this));
    }

    @Override
    public void fail() {
        Statistics.trackServerActionFail(ref.type, String.valueOf(ref.id));
        handler.sendMessage(handler.obtainMessage(TaskResultHandler.TASK_COMPLETED, this));
    }

    public synchronized void attach(@NotNull Target target) {
        Object object = target.getTarget();
        // The first target always becomes singleTarget; later ones are skipped when their object
        // is identical to that of an attached target, and a target with a null object is never
        // treated as a duplicate.
        if (singleTarget == null) {
            singleTarget = target;
            return;
        }
        if (object != null && object == singleTarget.getTarget()) {
            return;
        }
        if (multipleTarget == null) {
            multipleTarget = new ArrayList<>(3);
        } else {
            for (Target wt : multipleTarget) {
                if (object != null && object == wt.getTarget()) {
                    return;
                }
            }
        }
        multipleTarget.add(target);
    }

    @Nullable
    public synchronized Target getSingleTarget() {
        return singleTarget;
    }

    @Nullable
    public synchronized List<Target> getMultipleTarget() {
        if (multipleTarget == null) {
            return null;
        }
        // Returns a copy so callers can iterate outside the lock while attach keeps adding.
        return new ArrayList<>(multipleTarget);
    }

    public Bitmap getResult() {
        return result;
    }

    public void setTask(ResourceQueueTask task) {
        this.task = task;
    }

    public ResourceQueueTask getTask() {
        return task;
    }
}
