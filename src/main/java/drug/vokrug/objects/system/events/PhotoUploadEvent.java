package drug.vokrug.objects.system.events;

import android.net.Uri;

import com.lannetia.contentpost.domain.model.ContentPostPrivacyType;

import drug.vokrug.objects.system.Event;
import drug.vokrug.utils.image.IFileUploader;

/**
 * The current user's photo post while it uploads: shown at the top of the feed with the picked
 * photo, its caption and the upload's progress (per cent), and cancellable through its uploader.
 * It leaves the feed when the server's ContentPostEvent for the same content id arrives, or when
 * the upload fails or is cancelled.
 */
public class PhotoUploadEvent extends Event {

    private final long contentId;
    private final Uri uri;
    private final String caption;
    /**
     * Per cent; it stays 0 until the first setProgress.
     */
    private int progress;
    /**
     * Null until setUploader is called, so before then cancelling has nothing to act on.
     */
    private IFileUploader uploader;

    public PhotoUploadEvent(Long userId, Long serverTime, long contentId, Uri uri, String caption) {
        super(userId, serverTime);
        this.contentId = contentId;
        this.uri = uri;
        this.caption = caption;
    }

    public PhotoUploadEvent(Long userId, Long serverTime, long contentId, Uri uri, String caption,
                            ContentPostPrivacyType privacy, ContentPostPrivacyType commentsPrivacy) {
        // Same as the short constructor, plus the post's privacy and comment privacy. The event is
        // marked MARK_IGNORED, and the other base values are null or zero.
        super(userId, serverTime, null, 0L, MARK_IGNORED, 0L, 0L, privacy, commentsPrivacy);
        this.contentId = contentId;
        this.uri = uri;
        this.caption = caption;
    }

    /** Nothing happens on arrival: the upload itself drives this event. */
    @Override
    public void onEventHappens() {
    }

    public long getContentId() {
        return contentId;
    }

    public Uri getUri() {
        return uri;
    }

    public String getCaption() {
        return caption;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public IFileUploader getUploader() {
        return uploader;
    }

    public void setUploader(IFileUploader uploader) {
        this.uploader = uploader;
    }
}
