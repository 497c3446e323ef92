/*
 * Uploads one album photo from a Uri. The static upload opens a stream, over the network for http
 * and https URIs or through the ContentResolver otherwise, and passes it to a fresh uploader's
 * sendPhoto. sendPhoto rejects an empty or unreadable stream with a failure toast. Otherwise it
 * builds a DefaultFileUploader whose listener and callback share a temporary id, may add an image
 * compressor, schedules the upload at once, records the pending photo in the current user's
 * SelfPhotoStorage and then notifies the caller's listener.
 */
package drug.vokrug.activity.profile.photos;

import android.content.Context;
import android.net.TrafficStats;
import android.net.Uri;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import drug.vokrug.config.Config;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.dagger.Components;
import drug.vokrug.image.ImageCompressorConfig;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.image.DefaultFileUploader;
import drug.vokrug.utils.image.ImageFileCompressor;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.net.URLConnection;

import org.jetbrains.annotations.NotNull;

public class AlbumPhotoUploader {
    /**
     * Tag given to TrafficStats in upload, so this thread's network traffic is counted under 333.
     */
    public final static int ALBUM_TAG = 333;
    final SelfPhotoStorage photoStorage;
    /**
     * Held weakly, so the uploader does not keep the caller's listener alive; once it is
     * collected, invokeListener does nothing.
     */
    private WeakReference<UploadStartedListener> listener;

    private AlbumPhotoUploader() {
        CurrentUserInfo currentUserInfo = Components.getCurrentUser();
        // Stays null when there is no current user; the upload still runs but is not recorded in
        // any storage.
        photoStorage = currentUserInfo != null ? currentUserInfo.getPhotoStorage() : null;
    }

    private void invokeListener() {
        // Null until setListener runs; setListener with a null listener still wraps it, and get()
        // then returns null.
        if (listener == null) return;
        UploadStartedListener listener = this.listener.get();
        if (listener != null) {
            listener.onStartUpload();
        }
    }

    private void setListener(UploadStartedListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    public interface UploadStartedListener {
        void onStartUpload();
    }

    public static void upload(Uri uri, Context activity, UploadStartedListener listener, Long contestId) {
        String uriScheme = uri.getScheme();
        // Only the exact schemes "http" and "https" count as network; a null scheme, "content" or
        // "file" goes to the ContentResolver branch.
        boolean fromNet = "http".equals(uriScheme) || "https".equals(uriScheme);
        InputStream stream = null;
        // Set before opening the stream so the network read below is counted under ALBUM_TAG.
        TrafficStats.setThreadStatsTag(ALBUM_TAG);
        try {
            if (fromNet) {
                // The connection is wrapped by Firebase Performance instrumentation before its
                // input stream is read.
                stream = ((URLConnection) FirebasePerfUrlConnection.instrument(new URL(uri.toString()).openConnection())).getInputStream();
            } else {
                stream = activity.getContentResolver().openInputStream(uri);
            }
        } catch (Exception e) {
            // A failed open is only logged; stream stays null and sendPhoto then reports the
            // failure.
            CrashCollector.logException(e);
        }

        // A new uploader per call, so each upload gets its own listener reference and its own
        // photoStorage lookup.
        AlbumPhotoUploader uploader = new AlbumPhotoUploader();
        uploader.setListener(listener);
        uploader.sendPhoto(stream, new UploadingPhoto.Preview(uri), contestId);
    }

    final void showFailToast() {
        DialogBuilder.showToastLong("photos_upload_failed");
    }


    public void sendPhoto(InputStream stream, @NotNull UploadingPhoto.Preview preview, Long contestId) {
            try {
                // A null stream throws here and lands in the catch below, so a failed open also
                // ends in the failure toast.
                if (stream.available() == 0) {
                    showFailToast();
                    return;
                }
            } catch (Exception e) {
                showFailToast();
                return;
            }

            // The id is never positive: hashCode 12345 gives -12345, hashCode -7 gives -7, and
            // Integer.MIN_VALUE stays MIN_VALUE because Math.abs overflows on it.
            int id = -Math.abs(stream.hashCode());
            // The listener and callback get the same id that photoStorage uses below, tying the
            // upload's events to its stored entry.
            DefaultFileUploader fileUplader = new DefaultFileUploader(new AlbumUploadListener(this, id), stream, new AlbumUploadCallback(this, id, contestId));
            // With this flag off no pre-processor is set and the stream is uploaded as read.
            if (Config.COMPRESS_ALBUM_PHOTO.getBoolean()) {
                ImageCompressorConfig imageCompressorConfig = Config.IMAGE_COMPRESSION.objectFromJson(ImageCompressorConfig.class);
                if (imageCompressorConfig != null && imageCompressorConfig.getProfile() != null) {
                    fileUplader.setFilePreProcessor(new ImageFileCompressor(
                            imageCompressorConfig.getProfile(),
                            imageCompressorConfig.getProfile().getQuality(),
                            imageCompressorConfig.getProfile().getWidth(),
                            imageCompressorConfig.getProfile().getHeight(),
                            null));
                } else {
                    // Fallback when the compression config is missing or has no profile: quality
                    // 100 and limits of 700 by 700.
                    fileUplader.setFilePreProcessor(new ImageFileCompressor(null, 100,
                            700, 700, null));
                }
            }
            // Delay 0 runs the upload as soon as the timer component gets to it; registration in
            // photoStorage happens after scheduling.
            Components.getTimerComponent().schedule(new AlbumUploadTask(fileUplader), 0l);
            if (photoStorage != null) {
                // The id is widened to long for the storage; the preview and contest id are stored
                // with it.
                photoStorage.addUploadingPhoto((long) id, preview, contestId);
                photoStorage.setUploader((long) id, fileUplader);
            }
            // Called last, only after the upload is scheduled and recorded; the failure paths
            // above return before reaching it.
            invokeListener();
        }
}
