/*
 * Uploads a stream in fixed-size chunks. startUpload copies the stream to a cache file tied to
 * this instance, lets an optional pre-processor rewrite it, reopens it and starts at chunk 0. Each
 * chunk goes to the command builder with this object as the listener, and its callbacks drive the
 * chain. A success sends the next chunk, a plain upload error restarts the whole file until the
 * attempt limit, and ignore, privacy or unsupported-file replies end the upload. pause stops the
 * chain at the next sendChunk, and resume picks it up again.
 */
package drug.vokrug.utils.image;

import drug.vokrug.IOUtils;
import drug.vokrug.app.DVApplication;
import drug.vokrug.config.Config;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.dagger.Components;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DefaultFileUploader implements IFileUploader, IFileUploader.IChunkCommandListener {

    private static final String TAG = "DefaultFileUploader";
    /**
     * Never reset, so errors on any chunk and any retry all draw on one ATTEMPT_COUNT budget.
     */
    private int failedAttempts = 0;
    private IFileUploadListener listener;
    private InputStream inputStream;
    /**
     * Both limits are read once at class load; the chunk size is narrowed from long to int.
     */
    private static final int ATTEMPT_COUNT = Config.UPLOAD_PHOTO_MAX_ATTEMPTS_KEY.getInt();
    private static final int CHUNK_SIZE = (int) Config.getLongValue(Config.UPLOAD_PHOTO_CHUNK_SIZE_KEY);
    // Задержка в секундах перед отправкой первого чанка
    private long delay;
    private int totalChunks;
    /**
     * Index of the next chunk to send; sendChunkCommand advances it when a chunk goes out, so it
     * equals totalChunks once the last one is sent.
     */
    private int currentChunkToSend;
    private ICommandBuilder commandBuilder;
    /**
     * Set by cancelUpload and cleared on each start or retry; the chunk callbacks check it to stop
     * instead of sending more.
     */
    private boolean canceled = false;
    private FilePreProcessor preProcessor;
    /**
     * Becomes true on the first internalStartUpload and stays true; cancelUpload uses it to decide
     * whether to clean up at once.
     */
    private boolean uploadStarted = false;

    private boolean paused;

    public DefaultFileUploader(IFileUploadListener listener, InputStream inputStream, ICommandBuilder commandBuilder) {
        this(listener, inputStream, commandBuilder, 0);
    }

    public DefaultFileUploader(IFileUploadListener listener, InputStream inputStream, ICommandBuilder commandBuilder, long delay) {
        this.listener = listener;
        this.inputStream = inputStream;
        this.commandBuilder = commandBuilder;
        this.delay = delay;
    }

    /**
     * Uploader for chat media messages: the first chunk waits MESSAGE_FILE_UPLOAD_DELAY seconds.
     */
    public static DefaultFileUploader getDelayedUploader(IFileUploadListener listener, InputStream inputStream, ICommandBuilder commandBuilder) {
        return new DefaultFileUploader(listener, inputStream, commandBuilder, Config.MESSAGE_FILE_UPLOAD_DELAY.getInt());
    }

    @Override
    public void pause() {
        paused = true;
    }

    @Override
    public void resume() {
        paused = false;
        // Sends the next unread chunk, which sendChunk skipped while the uploader was paused.
        sendChunk();
    }

    @Override
    public void setFilePreProcessor(FilePreProcessor preProcessor) {
        this.preProcessor = preProcessor;
    }

    @Override
    public void startUpload() {
        // The copy lets each retry re-read the data from the start, and copyStreamToFile closes
        // the caller's stream whether or not it succeeds.
        if (!copyStreamToFile()) {
            onUploadFinished();
            this.listener.onError(ERROR_STREAM_IO_EXCEPTION);
            return;
        }
        if (preProcessor != null) {
            // Runs between the copy and the reopen, so any rewrite the pre-processor makes is what
            // gets uploaded.
            preProcessor.preProcessFile(getTmpFile());
        }
        if (!takeNewInputStream()) {
            onUploadFinished();
            this.listener.onError(ERROR_STREAM_IO_EXCEPTION);
            return;
        }
        internalStartUpload();
    }

    private boolean copyStreamToFile() {
        File copyFile = getTmpFile();
        OutputStream outs = null;
        Exception error = null;
        try {
            outs = new FileOutputStream(copyFile);
            IOUtils.copy(inputStream, outs);
            outs.flush();
        } catch (Exception e) {
            e.printStackTrace();
            error = e;
        } finally {
            IOUtils.closeQuietly(outs);
            IOUtils.closeQuietly(inputStream);
        }
        return error == null;
    }

    private boolean takeNewInputStream() {
        File copyFile = getTmpFile();
        try {
            inputStream = new FileInputStream(copyFile);
            return true;
        } catch (FileNotFoundException e) {
            return false;
        }
    }

    private File getTmpFile() {
        File cacheDir = DVApplication.getContext().getCacheDir();
        // Keyed by this object's hashCode, which is stable for one instance, so every step of the
        // upload finds the same file.
        return new File(cacheDir, "uploaderTmpFile" + hashCode());
    }

    private void internalStartUpload() {
        uploadStarted = true;
        canceled = false;
        try {
            // For a FileInputStream this is the number of unread bytes, here the whole file size;
            // an empty file cancels instead of sending zero chunks.
            int available = inputStream.available();
            if (available == 0) {
                cancelUpload();
                return;
            }
            // Ceiling division: 2500 bytes with a chunk size of 1000 gives 2 + 1 = 3 chunks.
            totalChunks = available / CHUNK_SIZE + (available % CHUNK_SIZE == 0 ? 0 : 1);
            currentChunkToSend = 0;
            sendChunk();
        } catch (IOException e) {
            onIOException(e);
            return;
        }
    }

    @Override
    public void onChunkSendSuccessfully() {
        // A cancel made while a chunk was in flight takes effect here, once that chunk is
        // acknowledged.
        if (canceled) {
            onUploadFinished();
            listener.onCanceled();
            return;
        }
        // The counter already points past the acknowledged chunk, so reaching totalChunks means
        // the last chunk was confirmed.
        if (currentChunkToSend >= totalChunks) {
            onUploadFinished();
            listener.onComplete();
        } else {
            sendChunk();
            // Reported after sendChunk, so the count includes the chunk just handed over; with 3
            // chunks the first acknowledgement reports 2*100/3 = 66 percent.
            listener.onProgress(getProgressPercent(), currentChunkToSend * CHUNK_SIZE);
        }
    }

    @Override
    public void onIgnore() {
        onUploadFinished();
        this.listener.onError(ERROR_IGNORE);
    }

    @Override
    public void onPrivacyViolation() {
        onUploadFinished();
        this.listener.onError(ERROR_PRIVACY_VIOLATION);
    }

    @Override
    public void onUnsupportedFile() {
        onUploadFinished();
        this.listener.onError(ERROR_UNSUPPORTED_FILE_TYPE);
    }

    @Override
    public void onUploadError() {

        // Pre-increment: with ATTEMPT_COUNT 3, errors one to three restart from chunk 0 and the
        // fourth error gives up.
        if (++failedAttempts > ATTEMPT_COUNT) {
            onUploadFinished();
            this.listener.onError(ERROR_CONNECTION);
        } else {
            if (canceled) {
                onUploadFinished();
                listener.onCanceled();
                return;
            }
            // Reopening the cache file makes the retry read from byte 0 again, matching the
            // counter reset in internalStartUpload.
            IOUtils.closeQuietly(inputStream);
            if (!takeNewInputStream()) {
                this.listener.onError(ERROR_STREAM_IO_EXCEPTION);
                return;
            }
            internalStartUpload();
        }
    }

    private void onIOException(IOException e) {
        CrashCollector.logException(e);
        onUploadFinished();
        this.listener.onError(ERROR_STREAM_IO_EXCEPTION);
    }

    @Override
    public void cancelUpload() {
        canceled = true;
        // Before any start no chunk callback will follow, so cleanup happens here; once started,
        // it is left to the next callback.
        if (!uploadStarted) {
            onUploadFinished();
        }
        listener.onCanceled();
    }

    @Override
    public int[] getProgressData() {
        // v1 - текущий чанк, v2 - общее количество чанков
        return new int[]{currentChunkToSend, totalChunks};
    }

    public int getProgressPercent() {
        if (totalChunks != 0) {
            // For example, 4 chunks with currentChunkToSend at 2 gives 50. Zero chunks gives 0
            // instead of dividing by zero.
            return currentChunkToSend * 100 / totalChunks;
        } else {
            return 0;
        }
    }

    /**
     * The file is deleted by its recomputed name; File.delete just returns false if the file is
     * absent.
     */
    private void onUploadFinished() {
        IOUtils.closeQuietly(inputStream);
        File tmpFile = getTmpFile();
        tmpFile.delete();
    }

    private void postponeSendChunkCommand(byte[] bytesToSend, long delay) {
        Components.getTimerComponent().schedule(() -> sendChunkCommand(bytesToSend), delay);
    }

    private void sendChunk() {
        if (paused) {
            return;
        }
        byte[] bytesToSend = null;
        try {
            // The last chunk takes the remainder: 2500 bytes read as 1000, 1000, then 500.
            int chunkSize = Math.min(inputStream.available(), CHUNK_SIZE);
            bytesToSend = new byte[chunkSize];
            inputStream.read(bytesToSend);
        } catch (IOException e) {
            onIOException(e);
            return;
        }
        // Only chunk 0 of each start waits, and a retry resets the counter, so it waits again; the
        // delay is in seconds and scheduled in milliseconds.
        if (currentChunkToSend == 0 && delay > 0) {
            postponeSendChunkCommand(bytesToSend, delay * 1000L);
        } else {
            sendChunkCommand(bytesToSend);
        }
    }

    public final void sendChunkCommand(byte[] bytesToSend) {
        // The post-increment passes the current index, then advances the counter for the next
        // chunk.
        commandBuilder.sendCommand(currentChunkToSend++, totalChunks,
                bytesToSend, this);
    }
}
