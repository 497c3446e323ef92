/*
 * Gets a photo or video from the camera or a gallery picker on behalf of one pending listener at a
 * time. A public request stores the listener, prepares a timestamped target file where needed, and
 * launches an activity under one of three request codes obtained at construction. The result
 * arrives in onActivityResult, which posts it to a dedicated handler thread for routing by request
 * code. Photos are decoded with orientation and sample size, optionally rotated or scaled, and
 * re-encoded as JPEG into currentImageFile. Videos are captured or copied into currentVideoFile
 * and transcoded down to 960 pixels on the longer side when bigger. Outcomes go through
 * onPhotoRequestDone or onVideoRequestDone, which call the listener and then clear it, while the
 * file, quality and width fields hold only the latest request's state.
 */
package core.services.media;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.OptIn;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.effect.ScaleAndRotateTransformation;
import androidx.media3.transformer.Composition;
import androidx.media3.transformer.EditedMediaItem;
import androidx.media3.transformer.EditedMediaItemSequence;
import androidx.media3.transformer.Effects;
import androidx.media3.transformer.ExportException;
import androidx.media3.transformer.ExportResult;
import androidx.media3.transformer.TransformationRequest;
import androidx.media3.transformer.Transformer;

import com.safedk.android.utils.Logger;

import core.Platform;
import core.activity.IActivityObserver;
import core.listeners.CompleteListener;
import core.utils.ResourcesHelper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * Registered as an activity observer so the host activity forwards results for the request codes
 * it handed out.
 */
public class AndroidMedia  implements IActivityObserver
{
    public static final String TAG = "Core.Services.Media";
    /**
     * Limit in pixels for the longer side of a video; only videos whose width or height exceeds it
     * are transcoded, scaled by this value divided by that longer side.
     */
    public static final int MAX_VIDEO_RESOLUTION = 960;

    /**
     * Background thread that runs all activity-result handling and, through its looper, the
     * Transformer callbacks, keeping decoding and file copying off the thread that delivers
     * results.
     */
    private final HandlerThread mediaThread = new HandlerThread("MediaProcessorThread");
    private final Handler mediaHandler;

    /**
     * Output of the current photo request: the camera writes into it and handleImage then
     * overwrites it with the re-encoded JPEG.
     */
    private File currentImageFile;
    /**
     * Target of the current video request, filled by the camera or by copying a library video; its
     * path is reported when no downscale is needed.
     */
    private File currentVideoFile;
    /**
     * Single pending listener; a new request replaces it, and it is cleared after its first
     * result.
     */
    private MediaResultListener mediaResultListener;

    /**
     * Distinct codes from the observer registration; onActivityResultRouted compares against them
     * to pick the handler.
     */
    private final int requestCodeCapturePhoto;
    private final int requestCodeCaptureVideo;
    private final int requestCodeLibrary;

    /**
     * JPEG quality from 0 to 100 for re-encoded photos; out-of-range requests keep the previous
     * value.
     */
    private int requestedPhotoQuality = 90;
    /**
     * Target width passed to the sample-size and scale-matrix helpers; kept for later requests
     * until changed.
     */
    private int requestedPhotoWidth = 0;

    
    // region Lifecycle Methods

    //Initializing the class
    public AndroidMedia()
    {
        // The thread must be started before getLooper, which returns null for a thread that is not
        // alive.
        mediaThread.start();
        mediaHandler = new Handler(mediaThread.getLooper());
        
        // Register activity observer for intent responses
        requestCodeCapturePhoto = Platform.activity().registerActivityObserver(this);
        requestCodeCaptureVideo = Platform.activity().registerActivityObserver(this);
        requestCodeLibrary = Platform.activity().registerActivityObserver(this);
    }

    // Logs the call and starts the activity for result if the intent is not null
    public static void startActivityForResultSafe(Intent intent, int requestCode)
    {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcore/Platform;->startActivityForResult(Landroid/content/Intent;I)V");
        // A null intent is ignored silently, so no result, and no listener callback, follows.
        if (intent == null) {
            return;
        }
        Platform.startActivityForResult(intent, requestCode);
    }

    // endregion

    // region Utility Methods
    
    // Sets the listener of the current media request
    private void setMediaResultListener(final MediaResultListener mediaResultListener)
    {
        this.mediaResultListener = mediaResultListener;
    }

    // Writes request image quality to platform class variable
    private void setRequestedPhotoQuality(int photoQuality)
    {
        // For example 150 or -1 is ignored and the quality stays at its prior value, 90 by
        // default.
        if (photoQuality >= 0 && photoQuality <= 100)
            requestedPhotoQuality = photoQuality;
    }

    // Return true if successfully reset to the place
    private boolean resetStream(InputStream stream)
    {
        // Needs a prior mark on a stream that supports it; returns false instead of throwing so
        // callers report the photo failure themselves.
        try {
            stream.reset();
            return true;
        }
        catch (IOException exception) {
            Log.w(TAG, "Failed to reset stream. Error: " + exception.getMessage());
        }

        return false;
    }

    @SuppressLint("SimpleDateFormat")
    private File createMediaFile(String extension, String subFolder) throws IOException
    {
        // Create a unique media file name
        String timeStamp = new SimpleDateFormat("yyyy_MM_dd_HHmmss", Locale.US).format(new Date());
        // For extension "jpeg" the prefix is "JPEG_" plus the timestamp plus "_", and
        // createTempFile appends random digits and the ".jpeg" suffix.
        String mediaFileName = extension.toUpperCase() + "_" + timeStamp + "_";
        // App-specific external directory, which can be null when external storage is unavailable.
        File storageDir = Platform.activity().getExternalFilesDir(subFolder);

        if (storageDir == null) {
            // Falls back to a same-named sub folder of internal app storage, creating it if
            // needed; a failing mkdirs becomes an IOException for the caller.
            storageDir = new File(Platform.activity().getFilesDir().getPath() + File.separator + subFolder);

            if (!storageDir.exists()) {
                if (!storageDir.mkdirs()) {
                    throw new IOException("Cannot create directory: " + storageDir.getAbsolutePath());
                }
            }
        }

        return File.createTempFile(mediaFileName, "." + extension, storageDir);
    }

    private File createVideoFile() throws IOException
    {
        // Stores the file in the shared field as well as returning it, so later result handling
        // knows where the video was written.
        currentVideoFile = createMediaFile("mp4", Environment.DIRECTORY_MOVIES);
        return currentVideoFile;
    }

    private File createImageFile() throws IOException
    {
        currentImageFile = createMediaFile("jpeg", Environment.DIRECTORY_PICTURES);
        return currentImageFile;
    }

    private void handleCameraCaptureResult(int resultCode)
    {
        // On success the image is read back through a content uri of the same file the camera
        // wrote.
        if (resultCode == Activity.RESULT_OK) {
            handleImage(Platform.getUriForFile(currentImageFile));
        }
        else if (resultCode == Activity.RESULT_CANCELED) {
            reportPhotoCancel();
        }
        else {
            reportPhotoFail();
        }
    }

    private void handleSelectedLibraryMedia(Uri uri)
    {
        // Decided by the resolver's MIME type: a type containing "video" is checked first, then
        // "image"; anything else, or no type, is reported through the photo failure callback.
        String mimeType = Platform.activity().getContentResolver().getType(uri);
        if (mimeType != null) {
            if (mimeType.toLowerCase().contains("video")) {
                handleVideoFileFromLibrary(uri);
            } else if (mimeType.toLowerCase().contains("image")) {
                handleImageFileFromLibrary(uri);
            } else {
                Log.w(TAG, "Received unsupported media type: " + mimeType);
                reportAnyFail();
            }
        } else {
            reportAnyFail();
        }
    }

    // Handling image from input stream
    private void handleImage(Uri uri)
    {
        InputStream stream;
        try {
            // BufferedInputStream supports mark and reset, which the three passes over the stream
            // below rely on.
            stream = new BufferedInputStream(Platform.activity().getContentResolver().openInputStream(uri));
        }
        catch (Exception e) {
            reportPhotoFail();
            return;
        }

        try (InputStream targetStream = stream) {
            // Marking with the maximum read limit lets the whole image be buffered, so both the
            // orientation read and the bounds decode can be rewound.
            targetStream.mark(Integer.MAX_VALUE);
            int orientation = ResourcesHelper.getOrientation(targetStream);

            if (!resetStream(targetStream)) {
                reportPhotoFail();
                return;
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            // First pass decodes only the dimensions into outWidth and outHeight, without
            // allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(targetStream, null, options);

            if (!resetStream(targetStream)) {
                reportPhotoFail();
                return;
            }

            // Sample size from the raw size, orientation and requested width; the second, full
            // decode then runs on the rewound stream.
            options.inSampleSize = ResourcesHelper.calculateInSampleSize(options.outWidth, options.outHeight,
                    orientation, requestedPhotoWidth);
            options.inJustDecodeBounds = false;

            Bitmap bitmap = BitmapFactory.decodeStream(targetStream, null, options);
            if (bitmap != null) {

                // Matrix combining the orientation rotation with any scale toward
                // requestedPhotoWidth; an identity matrix means the decoded bitmap is used as is.
                Matrix matrix = ResourcesHelper.createOrientationScaleMatrix(orientation, bitmap.getWidth(), requestedPhotoWidth);
                if (!matrix.isIdentity()) {
                    Bitmap transformedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    // The source bitmap is released once the transformed copy exists, so only one
                    // full bitmap stays in memory.
                    bitmap.recycle();
                    bitmap = transformedBitmap;
                }

                // For camera captures currentImageFile is also the source; the bitmap is fully
                // decoded before this stream truncates and rewrites the file, and the reported
                // size is the length after flushing.
                try (FileOutputStream fileOutputStream = new FileOutputStream(currentImageFile)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, requestedPhotoQuality, fileOutputStream);
                    fileOutputStream.flush();
                    onPhotoRequestDone(true, currentImageFile.getAbsolutePath(), currentImageFile.length());
                }
                catch (IOException e) {
                    reportPhotoFail();
                }
                // Recycled after compress on both the success and the write-failure path.
                bitmap.recycle();
            }
            else {
                reportPhotoFail();
            }
        }
        catch (Exception e) {
            reportPhotoFail();
        }
    }

    private void handleImageFileFromLibrary(Uri selectedImageUri)
    {
        try {
            // A fresh target file is created before decoding, since library images are written to
            // a new JPEG and the source is left untouched.
            currentImageFile = createImageFile();
            handleImage(selectedImageUri);
        }
        catch (Exception e) {
            reportPhotoFail();
        }
    }

    private boolean createClonedVideoFile(Uri selectedVideoUri)
    {
        // openInputStream may return null, in which case nothing is copied and false is returned.
        try (InputStream stream = Platform.activity().getContentResolver().openInputStream(selectedVideoUri)) {
            if (stream != null) {
                try (FileOutputStream fileOutputStream = new FileOutputStream(createVideoFile())) {
                    // Copies in 64 KiB chunks until read returns -1; createVideoFile also points
                    // currentVideoFile at this copy.
                    byte[] buffer = new byte[64 * 1024];
                    int len1;
                    while ((len1 = stream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, len1);
                    }
                    fileOutputStream.flush();
                }
                // True only after the whole stream is written and flushed; any IOException,
                // including one from creating the file, yields false.
                return true;
            }
        }
        catch (IOException exception) {
            return false;
        }
        return false;
    }

    private void handleVideoFileFromLibrary(Uri selectedVideoUri)
    {
        if (createClonedVideoFile(selectedVideoUri)) {
            // Metadata and any transcoding use the original uri; the copy in currentVideoFile is
            // what gets reported when no downscale is needed.
            handleVideo(selectedVideoUri);
        }
        else {
            reportVideoFail();
        }
    }

    /**
     * Transcodes the video at uri into outputFile as H.264, scaled equally on both axes by scale,
     * and reports through listener true on completion or false on an export error.
     */
    @OptIn(markerClass = UnstableApi.class)
    private void downscaleVideoFile(Context context, Uri uri, File outputFile, float scale, final CompleteListener listener)
    {
        Transformer.Builder builder = new Transformer.Builder(context);
        // The Transformer runs on the media thread's looper; in the posted result path start is
        // also called on that thread, and the listener callbacks arrive there.
        builder.setLooper(mediaThread.getLooper());
        builder.setVideoMimeType(MimeTypes.VIDEO_H264);

        Transformer.Listener listenerVideo = new Transformer.Listener()
        {
            @Override
            public void onCompleted(@NonNull Composition composition, @NonNull ExportResult exportResult)
            {
                listener.onComplete(true);
            }

            @Override
            public void onError(@NonNull Composition composition, @NonNull ExportResult exportResult,
                    @NonNull ExportException exportException)
            {
                listener.onComplete(false);
            }

            // Fallback notifications carry no action here; only completion and error affect the
            // reported result.
            @Override
            public void onFallbackApplied(Composition composition,
                    TransformationRequest originalTransformationRequest,
                    TransformationRequest fallbackTransformationRequest)
            {
            }
        };

        builder.addListener(listenerVideo);

        Transformer transformer = builder.build();

        ScaleAndRotateTransformation.Builder scaleBuilder = new ScaleAndRotateTransformation.Builder();
        ScaleAndRotateTransformation scaleAndRotateTransformation = scaleBuilder.setScale(scale, scale).build();

        // No audio processors and a single video effect, the uniform scale, which keeps the aspect
        // ratio.
        Effects effects = new Effects(Collections.emptyList(), Collections.singletonList(scaleAndRotateTransformation));

        MediaItem mediaItem = MediaItem.fromUri(uri);
        EditedMediaItem editedMediaItem = new EditedMediaItem.Builder(mediaItem)
                .setEffects(effects)
                .build();

        // One sequence holding the one edited item; the export is asynchronous and finishes
        // through the listener above.
        Composition composition = new Composition.Builder(new EditedMediaItemSequence.Builder()
                .addItem(editedMediaItem)
                .build()).build();

        transformer.start(composition, outputFile.getAbsolutePath());
    }

    private void handleVideo(Uri selectedVideoUri)
    {
        ResourcesHelper.VideoMetaData metaData = ResourcesHelper.extractVideoMetaData(selectedVideoUri);
        // The longer side decides; e.g. 1920x1080 gives 1920, above 960, so scale is 960/1920 =
        // 0.5 and output is 960x540, while a 960x540 video is reported unchanged.
        int maxVideoSize = Math.max(metaData.width, metaData.height);

        if (maxVideoSize > MAX_VIDEO_RESOLUTION) {
            // The compressed output sits next to the source file, named by appending
            // "_compress.mov" to its full path.
            String fileName = currentVideoFile.getAbsolutePath() + "_compress.mov";
            File fileCompressed = new File(fileName);
            downscaleVideoFile(Platform.activity(), selectedVideoUri, fileCompressed, (float)MAX_VIDEO_RESOLUTION / (float)maxVideoSize,
                    result -> onVideoFileChecked(fileCompressed, result));

        }
        else {
            // No transcoding: the captured or copied file is reported with its current length and
            // a thumbnail created from the metadata.
            onVideoRequestDone(true, currentVideoFile.getAbsolutePath(), currentVideoFile.length(), metaData.createThumbnailFile(), metaData);
        }
    }

    private void handleVideoCaptureResult(int resultCode)
    {
        if (resultCode == Activity.RESULT_OK) {
            // The recorded video is read back through a content uri of currentVideoFile.
            handleVideo(Platform.getUriForFile(currentVideoFile));
        }

        else if (resultCode == Activity.RESULT_CANCELED) {
            reportVideoCancel();
        }
        else {
            reportVideoFail();
        }
    }

    /**
     * Failure is result false with no path; cancellation below uses true with a null path, so
     * listeners tell a cancel from a success by the null path.
     */
    private void reportPhotoFail()
    {
        onPhotoRequestDone(false, null, 0);
    }

    private void reportPhotoCancel()
    {
        onPhotoRequestDone(true, null, 0);
    }

    private void reportVideoFail()
    {
        onVideoRequestDone(false, null, 0,null, null);
    }

    private void reportVideoCancel()
    {
        onVideoRequestDone(true, null, 0,null, null);
    }

    /**
     * Generic failures go through the photo callback.
     */
    private void reportAnyFail()
    {
        reportPhotoFail();
    }

    private void handleLibraryResult(int resultCode, @Nullable Uri selectedMedia)
    {
        // A successful result without a uri falls to the failure branch; a cancelled pick is
        // reported through the photo cancel callback whichever media type was requested.
        if (resultCode == Activity.RESULT_OK && selectedMedia != null) {
            handleSelectedLibraryMedia(selectedMedia);
        }
        else if (resultCode == Activity.RESULT_CANCELED) {
            reportPhotoCancel();
        }
        else {
            reportAnyFail();
        }
    }

    private void onPhotoRequestDone(boolean result, @Nullable String filePath, long fileSize)
    {
        // Does nothing when no listener is pending; clearing after the call means a listener gets
        // at most one result per registration.
        if (mediaResultListener != null) {
            mediaResultListener.onPhotoRequestDone(result, filePath, fileSize);
            setMediaResultListener(null);
        }
    }

    private void onVideoRequestDone(boolean result, @Nullable String filePath, long fileSize, @Nullable String thumbPath, @Nullable ResourcesHelper.VideoMetaData metaData)
    {
        if (mediaResultListener != null) {
            mediaResultListener.onVideoRequestDone(result, filePath, fileSize, thumbPath, metaData);
            setMediaResultListener(null);
        }
    }

    private void onVideoFileChecked(File fileCompressed, boolean result)
    {
        // On success the compressed file's own metadata is read so dimensions and thumbnail match
        // the output; without metadata no thumbnail path is passed.
        if (result) {
            Uri uri = Platform.getUriForFile(fileCompressed);
            ResourcesHelper.VideoMetaData metaData = ResourcesHelper.extractVideoMetaData(uri);
            onVideoRequestDone(true, fileCompressed.getAbsolutePath(), fileCompressed.length(), metaData != null ? metaData.createThumbnailFile() : null, metaData);
        }
        else {
            reportVideoFail();
        }
    }

    /**
     * Unknown codes are ignored, so results meant for other observers produce no callback here.
     */
    private void onActivityResultRouted(int requestCode, int resultCode, Uri selectedMedia)
    {
        if (requestCode == requestCodeCapturePhoto) {
            handleCameraCaptureResult(resultCode);
        }
        else if (requestCode == requestCodeCaptureVideo) {
            handleVideoCaptureResult(resultCode);
        }
        else if (requestCode == requestCodeLibrary) {
            handleLibraryResult(resultCode, selectedMedia);
        }
    }

    // endregion

    // region Native Abstraction Methods

    // Return true if device contains back or front camera
    public boolean hasAnyCamera()
    {
        return Platform.activity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    // Return true if current Activity can interact with ACTION_GET_CONTENT action
    public boolean hasAnyGallery()
    {
        // Probes for any activity that can handle a get-content intent for all MIME types; true
        // when the package manager resolves one.
        Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*");
        return pickIntent.resolveActivity(Platform.activity().getPackageManager()) != null;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data)
    {
        // Only the uri and the two codes are carried into the posted task.
        Uri uri = data != null ? data.getData() : null;
        
        // Posting means the listener is called later on the media thread, not within this call.
        mediaHandler.post(() -> onActivityResultRouted(requestCode, resultCode, uri));
    }


    /**
     *Everything below this line are abstraction method
     *Which controls the necessary medias
     * */
    // Starts a capture activity with the given action, writing the result to the target file
    @SuppressLint("QueryPermissionsNeeded")
    private void beginMediaCapture(File captureTargetFile, String action, int requestId, Map<String, Integer> extras)
    {
        // EXTRA_OUTPUT asks the capture app to write into captureTargetFile, exposed through
        // Platform.getUriForFile.
        Intent openCameraIntent = new Intent(action);
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Platform.getUriForFile(captureTargetFile));

        // Extras carry integer values only; null means none.
        if (extras != null) {
            for (Map.Entry<String, Integer> entry : extras.entrySet()) {
                openCameraIntent.putExtra(entry.getKey(), entry.getValue());
            }
        }

        startActivityForResultSafe(openCameraIntent, requestId);
    }

    // Handling photo request to open the Camera app with given parameters
    public void requestTakePhoto(int photoQuality, int photoWidth, final MediaResultListener mediaResultListener)
    {
        // The listener is set before anything can fail, so an error while creating the file is
        // reported to it.
        setMediaResultListener(mediaResultListener);
        try {
            // Width is stored without checks; quality only when within 0 to 100.
            this.requestedPhotoWidth = photoWidth;
            setRequestedPhotoQuality(photoQuality);
            beginMediaCapture(createImageFile(), MediaStore.ACTION_IMAGE_CAPTURE, requestCodeCapturePhoto, null);
        }
        catch (Exception exception) {
            Log.w(TAG, "Failed to request to take photo. Error: " + exception.getMessage());
            reportPhotoFail();
        }
    }

    // Handling choice from gallery and invoking platform gallery intent to choose image/video
    private void requestMediaFromGallery(final String[] mimeTypes, final int maxVideoDurationSec, MediaResultListener mediaResultListener)
    {
        setMediaResultListener(mediaResultListener);

        Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
        if (mimeTypes.length == 1) {
            pickIntent.setType(mimeTypes[0]);
        }
        else {
            pickIntent.setType("*/*");
            pickIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        }

        if (maxVideoDurationSec > 0) {
            // Seconds converted to milliseconds, e.g. 30 becomes 30000; zero or negative adds no
            // limit.
            pickIntent.putExtra("android.intent.extra.DURATION_MILLIS", maxVideoDurationSec * 1000);
        }

        // CATEGORY_OPENABLE limits the picker to content that can be opened as a stream, which
        // handleImage and createClonedVideoFile read.
        pickIntent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResultSafe(pickIntent, requestCodeLibrary);
    }

    // Request to choose photo from gallery
    public void RequestChoosePhoto(int photoQuality, int photoWidth, final MediaResultListener mediaResultListener)
    {
        // Quality and width are stored before launching, because handleImage reads them when the
        // result arrives.
        setRequestedPhotoQuality(photoQuality);
        this.requestedPhotoWidth = photoWidth;
        requestMediaFromGallery(new String[] {"image/*"}, 0, mediaResultListener);
    }

    // Request to choose video from gallery
    public void RequestChooseVideo(int videoDuration, final MediaResultListener mediaResultListener)
    {
        // videoDuration is passed as the maximum duration in seconds; photo quality and width are
        // left as they were.
        requestMediaFromGallery(new String[] {"video/*"}, videoDuration, mediaResultListener);
    }

    // Handling photo or video choice from gallery and invoking gallery intent by providing video file length duration
    public void RequestChoosePhotoOrVideo(int photoQuality, int maxVideoDurationSec, int photoWidth, final MediaResultListener mediaResultListener)
    {
        setRequestedPhotoQuality(photoQuality);
        this.requestedPhotoWidth = photoWidth;
        requestMediaFromGallery(new String[] {"image/*", "video/*"}, maxVideoDurationSec, mediaResultListener);
    }

    // Requesting video recording with the camera app, limited to the given duration
    public void requestRecordVideo(int maxVideoDurationSec, final MediaResultListener mediaResultListener)
    {
        setMediaResultListener(mediaResultListener);
        try {
            HashMap<String, Integer> extras = new HashMap<>();
            // EXTRA_DURATION_LIMIT is given in seconds.
            extras.put(MediaStore.EXTRA_DURATION_LIMIT, maxVideoDurationSec);
            beginMediaCapture(createVideoFile(), MediaStore.ACTION_VIDEO_CAPTURE, requestCodeCaptureVideo, extras);
        }
        catch (Exception exception) {
            Log.w(TAG, "Failed to request to record video. Error: " + exception.getMessage());
            reportVideoFail();
        }
    }

    public void requestTakePhotoOrVideo(final MediaResultListener mediaResultListener)
    {
        setMediaResultListener(mediaResultListener);
        // Combined capture is not offered, so the listener is set only to receive the failure at
        // once.
        Log.e(TAG, "Android doesn't allow to capture photo and video simultaneously. Use RequestTakePhoto or RequestRecordVideo.");
        reportAnyFail();
    }
    // endregion
}
