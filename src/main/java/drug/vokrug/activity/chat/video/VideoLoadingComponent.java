/*
 * Downloads video resources through the resource queue and returns an Observable of progress
 * updates that ends with a local file path. getVideo first serves a file already saved in the
 * cache folder or the public Movies folder, then joins an in-flight request for the same id, and
 * otherwise starts requestVideo. requestVideo streams chunks into a temp file, retries failed
 * attempts, and on completion copies the temp file to its final place. TmpStorage holds partial
 * downloads, PersistentStorage names finished files, and runningRequests ties concurrent callers
 * for one id to a single download.
 */
package drug.vokrug.activity.chat.video;

import android.media.MediaScannerConnection;
import android.os.Environment;
import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;
import android.util.LongSparseArray;

import com.ralvilin.net.client.IResourceListener;

import drug.vokrug.R;
import drug.vokrug.annotations.UserScope;
import drug.vokrug.system.ResourceQueueTask;
import drug.vokrug.system.component.ContextAccessComponent;
import drug.vokrug.system.component.ResourceQueueComponent;
import drug.vokrug.IOUtils;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.crash.CrashCollector;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import javax.inject.Inject;

@UserScope
public class VideoLoadingComponent {

    private final ResourceQueueComponent resourceQueue;
    private final ContextAccessComponent contextAccessComponent;
    private final PersistentStorage persistentStorage;
    private final TmpStorage tmpStorage;

    /**
     * In-flight downloads keyed by resource id; each entry is a shared Observable that is removed
     * when it completes or fails, so a call made after a failure starts a fresh download.
     */
    private final LongSparseArray<Observable<VideoInfo>> runningRequests = new LongSparseArray<>();

    @Inject
    VideoLoadingComponent(ResourceQueueComponent resourceQueue, ContextAccessComponent contextAccessComponent) {
        this.resourceQueue = resourceQueue;
        this.contextAccessComponent = contextAccessComponent;

        // The app name becomes the subfolder under the public Movies directory that holds videos
        // saved to the gallery.
        String appName = contextAccessComponent.getContext().getString(R.string.app_name);

        File internalDirectory = new File(contextAccessComponent.getContext().getCacheDir(), "video");
        internalDirectory.mkdirs();
        File externalDirectory =
                new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), appName);
        externalDirectory.mkdirs();
        persistentStorage = new PersistentStorage(internalDirectory.getPath(), externalDirectory.getPath());

        // Partial downloads are kept in a "tmp" folder inside the internal video cache, apart from
        // finished files.
        File tmpPath = new File(internalDirectory, "tmp");
        tmpPath.mkdirs();

        tmpStorage = new TmpStorage(tmpPath.getPath());
    }

    public Observable<VideoInfo> getVideo(long resourceId, String resourceUrl, boolean saveToGallery, boolean isPrivateChat) {

        // A finished file in either location is returned at once as a single 100% update, and no
        // network request is made.
        if (persistentStorage.contains(resourceId)) {
            return Observable.just(new VideoInfo(100, persistentStorage.getExistingFile(resourceId).getPath()));
        }

        Observable<VideoInfo> requestInProcess = runningRequests.get(resourceId);
        if (requestInProcess != null) {
            return requestInProcess;
        }

        // share() lets every caller for the same id follow one download, and doOnTerminate frees
        // the slot on success or error so the map holds only live downloads.
        Observable<VideoInfo> videoObservable = requestVideo(resourceId, resourceUrl, saveToGallery, isPrivateChat)
                .doOnTerminate(() -> runningRequests.remove(resourceId))
                .share();

        runningRequests.put(resourceId, videoObservable);

        return videoObservable;

    }

    private Observable<VideoInfo> requestVideo(long resourceId, String resourceUrl, boolean saveToGallery, boolean isPrivateChat) {

        // The destination is chosen before the download starts, but the file is only written when
        // the temp file is copied on completion.
        boolean useExternalStorage = useExternalStorage(saveToGallery, isPrivateChat);
        File tempFileName = persistentStorage.getFileForNewItem(resourceId, useExternalStorage);

        // Each error is paired with a count from range(0, 4): counts 0, 1 and 2 delete the partial
        // temp file and resubscribe, and count 3 rethrows. A resource therefore gets one attempt
        // plus three retries before the error reaches subscribers.
        return request(resourceId, resourceUrl)
                .retryWhen(throwableObservable -> throwableObservable.zipWith(
                        Observable.range(0, 4),
                        (error, count) -> {
                            if (count == 3) {
                                throw error instanceof Exception ? (Exception) error : new Exception(error);
                            }
                            tmpStorage.clean(resourceId);
                            return error;
                        }))
                .subscribeOn(Schedulers.io())
                .doOnNext(commandResult -> tmpStorage.storeFileChunk(resourceId, commandResult.data))
                .doOnError(throwable -> {
                    // After the last retry the partial file is removed and the error is logged;
                    // subscribers still receive the error.
                    tmpStorage.clean(resourceId);
                    CrashCollector.logException(throwable);
                })
                .doOnComplete(() -> {
                    // The temp file is copied into the destination and then deleted whether or not
                    // the copy succeeded; a failed copy turns completion into an error.
                    boolean moved = tmpStorage.moveTmpTo(resourceId, tempFileName);
                    tmpStorage.clean(resourceId);
                    if (!moved) {
                        throw new Exception();
                    }
                    // Only files saved to the gallery are passed to the media scanner, so that
                    // they appear in the device's media collections.
                    if (useExternalStorage) {
                        publishMedia(tempFileName.getPath());
                    }
                })
                .map(r -> new VideoInfo(r.downloadingPercent, tmpStorage.getTmpFile(resourceId).getPath()))
                .concatWith(Observable.just(new VideoInfo(100, tempFileName.getPath())));
    }

    private boolean useExternalStorage(boolean saveToGallery, boolean isPrivateChat) {
        // Gallery saving needs all three conditions: the caller asks for it, the chat is not
        // private, and the "savePhotoMessageToGallery" preference is set, which defaults to on.
        boolean allow = PreferenceManager.getDefaultSharedPreferences(contextAccessComponent.getContext()).getBoolean("savePhotoMessageToGallery", true);
        return !isPrivateChat && allow && saveToGallery;
    }

    private void publishMedia(String filePath){
        // No MIME type and no callback are passed, so the scan runs in the background and reports
        // nothing back.
        MediaScannerConnection.scanFile(contextAccessComponent.getContext(), new String[]{filePath}, null, null);
    }

    private Observable<CommandResult> request(long resourceId, String url) {
        // Turns the queue's listener callbacks into an Observable; every subscription, including
        // each retry, queues a new download task.
        return Observable.create(e ->
                resourceQueue.add(new ResourceQueueTask<>(200,
                        new ResourceRef(url, resourceId),
                        new IResourceListener() {
                            @Override
                            public void chunkReceived(long size, long loaded, @NonNull Object data) {
                                // Percent is computed from byte counts in long arithmetic: 500 of
                                // 2000 loaded gives 25. The stream completes once loaded equals
                                // size, and a size of zero makes the division throw.
                                int downloaded = (int) (100 * loaded / size);
                                boolean resultFound = size == loaded;
                                e.onNext(new CommandResult((byte[]) data, downloaded));
                                if (resultFound) {
                                    e.onComplete();
                                }
                            }

                            @Override
                            public void error(long resourceId) {
                                requestFailed();
                            }

                            @Override
                            public void timeout() {
                                requestFailed();
                            }

                            private void requestFailed() {
                                // Failures that arrive after the subscriber has gone are dropped
                                // instead of being delivered.
                                if (!e.isDisposed()) {
                                    e.onError(new Exception());
                                }
                            }
                        })));
    }

    /**
     * Progress snapshot holding a percentage from 0 to 100 and the file to read: the temp file
     * while downloading and the final file at 100.
     */
    public class VideoInfo {
        private int downloadedPercent;
        private String filePath;

        private VideoInfo(int downloadedPercent, String path) {
            this.downloadedPercent = downloadedPercent;
            filePath = path;
        }

        public int getDownloadedPercent() {
            return downloadedPercent;
        }

        public String getFilePath() {
            return filePath;
        }
    }

    private class PersistentStorage {
        private final String internalPath;
        private final String externalPath;

        private PersistentStorage(String internalStoragePath, String externalStoragePath) {
            this.internalPath = internalStoragePath + "/";
            this.externalPath = externalStoragePath + "/";
        }

        private File getFileForNewItem(long resourceId, boolean external) {
            return getFile(resourceId, external);
        }

        private String getFilePath(long resourceId, boolean external) {
            // Files are named by resource id, so id 42 stored internally becomes
            // "<cache>/video/42.mp4".
            return (external ? externalPath : internalPath) + resourceId + ".mp4";
        }

        @NonNull
        private File getFile(long resourceId, boolean external) {
            return new File(getFilePath(resourceId, external));
        }

        private boolean contains(long resourceId) {
            return getFile(resourceId, true).exists() || getFile(resourceId, false).exists();
        }

        /**
         * The external copy takes precedence; the method returns null when neither file exists,
         * which getVideo avoids by calling contains first.
         */
        private File getExistingFile(long resourceId) {
            File externalFile = getFile(resourceId, true);
            if (externalFile.exists()) {
                return externalFile;
            }
            File internalFile = getFile(resourceId, false);
            if (internalFile.exists()) {
                return internalFile;
            }
            return null;
        }
    }

    private static class TmpStorage {
        private final String tmpFilesPath;

        TmpStorage(String tmpPath) {
            tmpFilesPath = tmpPath + "/";
        }

        private File getTmpFile(long resourceId) {
            // One temp file per id, named "<id>.videoPart" in the tmp folder.
            return new File(tmpFilesPath, resourceId + ".videoPart");
        }

        private void storeFileChunk(long resourceId, byte[] data) {
            File videoFile = getTmpFile(resourceId);
            FileOutputStream fos = null;
            try {
                // The file is opened in append mode so that successive chunks build it up in
                // arrival order; any write failure becomes a RuntimeException that errors the
                // stream.
                fos = new FileOutputStream(videoFile, true);
                fos.write(data);
                fos.flush();
            } catch (Exception e) {
                throw new RuntimeException(e);
            } finally {
                IOUtils.closeQuietly(fos);
            }
        }

        private boolean moveTmpTo(long resourceId, File destination) {
            File tmpFile = getTmpFile(resourceId);
            FileOutputStream fos = null;
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(tmpFile);
                // The destination is opened in append mode; copy failures are logged and returned
                // as false instead of thrown.
                fos = new FileOutputStream(destination, true);
                IOUtils.copy(fis, fos);
                fos.flush();
            } catch (Exception e) {
                CrashCollector.logException(e);
                return false;
            } finally {
                IOUtils.closeQuietly(fos);
                IOUtils.closeQuietly(fis);
            }
            return true;
        }

        private void clean(long resourceId) {
            // The result of delete is ignored, so a temp file that does not exist causes no error.
            getTmpFile(resourceId).delete();
        }
    }

    /**
     * Bytes of one chunk plus the overall download percentage after that chunk.
     */
    private static class CommandResult {
        byte[] data;
        int downloadingPercent;

        public CommandResult(byte[] bytes, int downloadedPercent) {
            data = bytes;
            downloadingPercent = downloadedPercent;
        }
    }
}
