/*
 * Video chat message built on MediaMessage. A static initializer picks the preview and video type
 * keys once per process from the screen density. The preview bitmaps, download percentage and
 * duration are plain mutable fields that callers set. createMediaForGallery packs the media id
 * with the selected video type for the gallery.
 */
package drug.vokrug.system.chat;

import android.content.Context;
import android.graphics.Bitmap;

import drug.vokrug.L10n;
import drug.vokrug.app.DVApplication;
import drug.vokrug.objects.business.DeviceInfo;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.utils.MessageBuilder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Видео сообщение */
public class VideoMessage extends MediaMessage {

    private Bitmap preview;
    private Bitmap blurredPreview;
    /**
     * Stays 0 until setDownloadingPercent is called; no range is enforced here.
     */
    private int downloadingPercent;
    private long duration;

    /**
     * These are public and non-final, and they are assigned once in the static block. That block
     * runs when the class is first initialized and reads the density from
     * DVApplication.getContext().
     */
    public static String previewType;
    public static String videoType;

    static {
        DeviceInfo info = DeviceInfo.obtain(DVApplication.getContext());

        // XHDPI and XXHDPI get the "4" keys, HDPI and TVDPI the "2" keys, and any density not
        // listed gets the "1" keys. For example, an XXHDPI device falls through to the XHDPI case
        // and gets messagePreviewVideo4 and messageVideo4.
        switch (info.getScreenDensity()) {
            case XHDPI:
            case XXHDPI:
                previewType = "messagePreviewVideo4";
                videoType = "messageVideo4";
                break;
            case HDPI:
            case TVDPI:
                previewType = "messagePreviewVideo2";
                videoType = "messageVideo2";
                break;
            default:
                previewType = "messagePreviewVideo1";
                videoType = "messageVideo1";
                break;
        }
    }
    public VideoMessage(Long mid, Long chatId, @Nullable
            Long parent, Long otherId, Long mediaId) {
        super(mid, chatId, parent, otherId, MessageType.VIDEO, mediaId);
    }

    @NotNull
    @Override
    public CharSequence getTextForChatWindow(Context context) {
        // The chat window shows no text for a video; only the main window gets a localized line.
        return "";
    }

    @NotNull
    @Override
    public CharSequence getTextForMainWindow(Context context) {
        String msg = L10n.localize("video_message_text");
        return MessageBuilder.build(context, msg, IRichTextInteractor.BuildType.SYS_SMILES);
    }

    public Bitmap getPreview() {
        return preview;
    }

    public void setPreview(Bitmap preview) {
        this.preview = preview;
    }

    public Bitmap getBlurredPreview() {
        return blurredPreview;
    }

    public void setBlurredPreview(Bitmap blurredPreview) {
        this.blurredPreview = blurredPreview;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public int getDownloadingPercent() {
        return downloadingPercent;
    }

    public void setDownloadingPercent(int downloadingPercent) {
        this.downloadingPercent = downloadingPercent;
    }
    @Override
    IMediaCollectionProvider.Media createMediaForGallery() {
        // videoType comes from the static block, so every video in this process is handed to the
        // gallery with the same density-dependent key.
        return new IMediaCollectionProvider.Media(2, mediaId, videoType, isOutcome());
    }
}
