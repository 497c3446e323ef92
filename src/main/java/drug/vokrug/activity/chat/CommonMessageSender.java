/*
 * Sends chat messages from a message panel and reports typing. Text and stickers go out at once.
 * Photos, videos and audio become media messages whose upload starts on the shared timer, with
 * chunk commands built per message and upload events driving the message's state in storage and on
 * the event bus. Attachments come from the gallery, the camera or a quick-pick overlay and return
 * through onActivityResult keyed by request code; the camera photo URI sits in a field that
 * survives instance-state saves. Each send path first checks whether the conversation is blocked.
 */
package drug.vokrug.activity.chat;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.text.Editable;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.MessageHistoryUtils;
import drug.vokrug.activity.chat.video.VideoMessagesConfig;
import drug.vokrug.activity.mask.MaskActivity;
import drug.vokrug.dagger.Components;
import drug.vokrug.bottomsheet.GalleryService;
import drug.vokrug.events.MediaMessageStateEvent;
import drug.vokrug.events.bus.EventBus;
import drug.vokrug.system.Config;
import drug.vokrug.system.chat.AudioMessage;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.IMediaCollectionProvider;
import drug.vokrug.system.chat.MediaMessage;
import drug.vokrug.system.chat.PhotoMessage;
import drug.vokrug.system.chat.VideoMessage;
import drug.vokrug.system.chat.command.ChatTypingCommand;
import drug.vokrug.system.chat.command.MediaMessageCommand;
import drug.vokrug.server.data.Command;
import drug.vokrug.system.command.SendStickerCommand;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.TimeUtils;
import drug.vokrug.utils.UnifyStatistics;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.utils.dialog.MediaGalleryDialog;
import drug.vokrug.utils.emptyness.OptionalTextWatcher;
import drug.vokrug.utils.image.DefaultFileUploader;
import drug.vokrug.FilePickUtils;
import drug.vokrug.utils.image.IFileUploader;
import drug.vokrug.utils.image.ImageFileCompressor;
import drug.vokrug.image.ImageUtils;
import drug.vokrug.utils.sticker.OnSendRichMessage;
import drug.vokrug.views.keyboardOverlays.impl.KeyboardOverlayMedia;
import drug.vokrug.views.messagePanel.IMessagePanel;
import drug.vokrug.widget.ChooseImagesBottomSheet;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.Nullable;

public class CommonMessageSender extends OptionalTextWatcher implements OnSendRichMessage {

    /**
     * Request codes handled in onActivityResult; MASK_REQUEST is the result of the mask editor and
     * VIDEO_CONFIRM carries the confirmed video list under the VIDEOS extra key.
     */
    public static final int MASK_REQUEST = 111;
    public static final int VIDEO_CONFIRM = 113;
    public static final String VIDEOS = "CONFIRMED_VIDEOS";

    /**
     * Private request codes for the pickers this class starts itself; each has its own branch in
     * onActivityResult.
     */
    private static final int ACTIVITY_GALLERY = 123;
    private static final int ACTIVITY_PHOTO = 321;
    private static final int ACTIVITY_VIDEO = 322;

    /**
     * Both periods are read from Config once, when the class loads, and are used as milliseconds:
     * the delay before the stop-typing notice and the minimum gap between start-typing notices.
     */
    private static final long CANCEL_TYPING_PERIOD = Config.CANCEL_TYPING_PERIOD.getLong();
    private static final long TYPING_COMMAND_FREQUENCY = Config.TYPING_COMMAND_FREQUENCY.getLong();
    private static final String CAMERA_STAT_KEY = "attach.camera";
    private static final String ATTACH_BTN_STAT_KEY = "attach.btn";
    private static final String VIDEO_STAT_KEY = "attach.video";
    private static final String GALLERY_STAT_KEY = "attach.gallery";
    /**
     * Single-thread scheduler that only runs the delayed stop-typing task.
     */
    private final ScheduledThreadPoolExecutor executor;
    /**
     * Sends a "not typing" command, but only for chats that already have a positive id, the same
     * guard used for the start-typing command.
     */
    private Runnable cancelTypingCommand = new Runnable() {
        @Override
        public void run() {
            if (chat.getChatId() > 0) {
                new ChatTypingCommand(chat, false, 0).send();
            }
        }
    };
    /**
     * Pending stop-typing task; replaced on every text edit and cancelled when a message is sent.
     */
    private ScheduledFuture<?> schedule;
    private long lastTimeTypingCommand = 0L;
    /**
     * Set by a text send so the next afterTextChanged call is skipped and does not send a typing
     * notice.
     */
    private boolean ignoreNextTextChange = false;
    private Chat chat;
    private Fragment fragment;
    /**
     * Looked up once per sender and used for the current user id and for opponent data in
     * statistics.
     */
    private UsersRepository users = Components.getUserStorageComponent();
    private EventBus eventBus;
    private MessageStorageComponent messageStorage;
    @UnifyStatistics.Source
    private String source;
    /**
     * URI the camera app is told to write into; read back in the ACTIVITY_PHOTO branch and kept in
     * the saved instance state.
     */
    private Uri mediaUri;
    private static final String MEDIA_URI = "photo.uri";

    private CommonMessageSender(Chat chat, Fragment fragment) {
        this.chat = chat;
        this.eventBus = EventBus.instance;
        this.fragment = fragment;
        this.messageStorage = Components.getMessageStorageComponent();
        // One core thread is enough for the single delayed task; letting it time out after the
        // cancel period lets the thread stop while nobody is typing.
        this.executor = new ScheduledThreadPoolExecutor(1);
        this.executor.setKeepAliveTime(CANCEL_TYPING_PERIOD, TimeUnit.MILLISECONDS);
        this.executor.allowCoreThreadTimeOut(true);
    }

    /**
     * Creates a sender and registers it on the panel as both the send listener and the text
     * watcher, so sending and typing notices share one object and its typing state.
     */
    public static CommonMessageSender attachCommonSender(IMessagePanel panel,
            Chat chat, Fragment fragment, @UnifyStatistics.Source String source) {
        CommonMessageSender commonMessageSender = new CommonMessageSender(chat, fragment);
        panel.setListenerOnSend(commonMessageSender);
        panel.setTextWatcher(commonMessageSender);
        commonMessageSender.source = source;
        return commonMessageSender;
    }

    /**
     * Blocking is checked against the dialog opponent; when blocked, a dialog is shown to the user
     * as a side effect, so callers only need to return.
     */
    public boolean isConversationBlocked() {
        boolean blocked = messageStorage.getBlockConversationUseCase().isConversationBlocked(chat.getDialogOpponent());
        if (blocked) {
            BlockConversationDialog.showDialog(fragment.getActivity());
        }
        return blocked;
    }

    /**
     * cancelCancelTyping is true only when a stop-typing task was still pending, so the stop
     * notice is sent at once instead of later, and never twice.
     */
    private void onAnyMessageSent() {
        if (cancelCancelTyping()) {
            cancelTypingCommand.run();
        }
    }

    @Override
    public boolean send(String data) {
        // A blocked send still ends the typing state and returns false without sending anything.
        if (isConversationBlocked()) {
            onAnyMessageSent();
            return false;
        }
        // The value is !isEmpty(), so it is true when the chat already has content; it is passed
        // to statistics under that name by every send path.
        boolean noMessages = !this.chat.isEmpty();
        ignoreNextTextChange = true;

        MessageHistoryUtils.sendMessage(this.chat, data);
        onAnyMessageSent();

        trackSendingStats("text", data.length(), noMessages);

        return true;
    }

    /**
     * Written by trackSendingStats for dialogs and read only there.
     */
    private Long dialogOpponent;

    @Override
    public void sendSticker(long guid) {
        if (isConversationBlocked()) return;
        boolean noMessages = !this.chat.isEmpty();
        new SendStickerCommand(this.chat, guid).send();
        trackSendingStats("sticker", null, noMessages);
    }

    /**
     * Collects the fields for one send statistic. Group chats report "group" for both gender and
     * user type; dialogs report "m" or "f" from the opponent's profile and a user type checked in
     * order system user, friend, then stranger. A null length, used for non-text content, is
     * reported as 0.
     */
    private void trackSendingStats(@UnifyStatistics.ClientSendMessageContent String type, @Nullable Integer length, boolean noMessages) {
        String gender = "group";
        String userType = "group";
        if (chat.isDialog()) {
            dialogOpponent = chat.getDialogOpponent();

            gender = users.getUser(dialogOpponent).isMale() ? "m" : "f";
            userType = users.isSystemUser(dialogOpponent) ? "systemUser" :
                    (Components.getFriendsUseCases().isFriend(dialogOpponent) ? "friend" : "stranger");
        }

        UnifyStatistics.clientSendMessage(type, chat.isGhostMode(), noMessages,
                length == null ? 0 : length, gender, source, userType);
    }

    /**
     * Dispatches results of the pickers, camera and mask editor. A cancelled result only records a
     * statistic. Photos go through the mask editor when Config.MASK_ENABLED is set, and its result
     * comes back here as MASK_REQUEST; otherwise they are sent directly.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_CANCELED) {
            Statistics.userAction("attach.user_cancelled");
            return;
        }
        switch (requestCode) {
            case MASK_REQUEST:
                try {
                    // The mask editor returns the edited image as a URI in the "result" extra; any
                    // failure here, including a missing extra, is logged and shown as a failure
                    // toast.
                    Uri result = data.getParcelableExtra("result");
                    InputStream stream = FilePickUtils.getStream(result, fragment.getActivity());
                    sendPhotoMessage(stream);
                } catch (Throwable th) {
                    Statistics.userAction("attach.mask_edit");
                    CrashCollector.logException(th);
                    showFailToast();
                }
                break;
            case ACTIVITY_PHOTO:
                if (Config.MASK_ENABLED.getBoolean()) {
                    MaskActivity.start(mediaUri, fragment.getContext(), fragment, MASK_REQUEST, false, "message");
                    // mediaUri is cleared once used so a later result cannot reuse the same camera
                    // file.
                    mediaUri = null;
                    return;
                }
                try {
                    InputStream stream = FilePickUtils.getStream(mediaUri, fragment.getActivity());
                    mediaUri = null;
                    sendPhotoMessage(stream);
                    break;
                } catch (Exception e) {
                    Statistics.userAction("attach.photo.not_found");
                    CrashCollector.logException(e);
                    showFailToast();
                    break;
                }
            case ACTIVITY_GALLERY:
                boolean isVideo = false;
                // The MIME type decides between video and photo; any failure, including a missing
                // MIME type, leaves isVideo false and the item is treated as a photo.
                try {
                    MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
                    metadataRetriever.setDataSource(fragment.getContext(), data.getData());
                    isVideo = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE).startsWith("video");
                } catch (Exception e) {}
                if (isVideo) {
                    // Gallery videos are not sent at once but shown for confirmation; the
                    // confirmed list returns as VIDEO_CONFIRM.
                    confirmVideoSending(Collections.singletonList(data.getData()));
                } else {
                    if (Config.MASK_ENABLED.getBoolean()) {
                        MaskActivity.start(data.getData(), fragment.getContext(), fragment, MASK_REQUEST, false, "message");
                        return;
                    }
                    try {
                        sendPhotoMessage(FilePickUtils.getStream(data, fragment.getActivity()));
                    } catch (Throwable e) {
                        Statistics.userAction("attach.gallery_error");
                        CrashCollector.logException(e);
                        showFailToast();
                    }
                }
                break;
            case ACTIVITY_VIDEO:
                // For camera video no output URI was given, so the recorded file comes back as the
                // result data URI.
                sendVideoMessage(Collections.singletonList(data.getData()));
                break;
            case VIDEO_CONFIRM:
                sendVideoMessage(data.getParcelableArrayListExtra(CommonMessageSender.VIDEOS));
                break;
            default:
                Statistics.userAction("attach.wrong_request_code");
                break;
        }
    }

    /**
     * Shows the media gallery dialog in confirmation mode as a child of the fragment, one entry
     * per URI, titled with the chat's UI title.
     */
    private void confirmVideoSending(List<Uri> uris) {
        MediaGalleryDialog photoGalleryDialog = new MediaGalleryDialog();
        List<IMediaCollectionProvider.Media> medias = new ArrayList<>();
        for (Uri uri : uris) {
            medias.add(new IMediaCollectionProvider.Media(2, uri, true));
        }
        photoGalleryDialog.setMedias(medias, chat.getUIChatTitle(Components.getUserStorageComponent()), L10n.localize("confirm_video_sending"));
        photoGalleryDialog.setConfirmation(true);
        photoGalleryDialog.show(fragment.getChildFragmentManager(), "photo_gallery");
    }

    /**
     * Sends each URI in order: those isVideoUri reports as video go through the video path, the
     * rest are opened as streams and sent as photos. A failure on one URI is logged and toasted,
     * and the loop goes on with the next.
     */
    void sendPhotoMessage(List<Uri> uris) {
        if (isConversationBlocked()) {
            return;
        }
        boolean maskEnabled = Config.MASK_ENABLED.getBoolean();
        if (uris.size() == 1 && isVideoUri(uris.get(0)) && maskEnabled) {
            MaskActivity.start(uris.get(0), fragment.getContext(), fragment, MASK_REQUEST, false, "message");
            return;
        }
        for (Uri uri : uris) {
            try {
                if (isVideoUri(uri)) {
                    sendVideoMessage(Collections.singletonList(uri));
                } else {
                    InputStream stream = FilePickUtils.getStream(uri, fragment.getActivity());
                    sendPhotoMessage(stream);
                }
            } catch (Exception e) {
                Statistics.userAction("attach.send.not_found");
                CrashCollector.logException(e);
                showFailToast();
            }
        }
    }

    /**
     * A URI counts as video when its metadata has a video track; unreadable sources give false.
     * The retriever is released in every case.
     */
    private boolean isVideoUri(Uri uri) {
        MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
        try {
            metadataRetriever.setDataSource(fragment.getContext(), uri);
            return metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO) != null;
        } catch (Exception e) {
            CrashCollector.logException(e);
        } finally {
            try { metadataRetriever.release(); } catch (IOException e) { CrashCollector.logException(e); }
        }
        return false;
    }

    /**
     * Validates and sends each video. The thumbnail is built from the URI path, so a URI without a
     * readable file path leaves the preview null. A duration that cannot be read becomes 0 and
     * still goes through the range check.
     */
    private void sendVideoMessage(List<Uri> uri) {
        if (isConversationBlocked()) return;
        long duration;
        for (Uri result : uri) {
            Bitmap thumbnail = null;
            try {
                thumbnail = ThumbnailUtils.createVideoThumbnail(result.getPath(), MediaStore.Images.Thumbnails.MINI_KIND);
            } catch (Exception e) {}
            MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
            try {
                metadataRetriever.setDataSource(fragment.getContext(), result);
                duration = Long.parseLong(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            } catch (Exception e) {
                duration = 0;
            } finally {
                try { metadataRetriever.release(); } catch (IOException e) { CrashCollector.logException(e); }
            }
            VideoMessagesConfig videoMessagesConfig = VideoMessagesConfig.get();
            // Bounds are inclusive: a duration equal to maxDuration passes. An out-of-range video
            // shows a toast and returns, so later URIs in the list are not sent.
            if (duration < videoMessagesConfig.minDuration || duration > videoMessagesConfig.maxDuration) {
                showFailToast();
                return;
            }
            try {
                InputStream stream = FilePickUtils.getStream(result, fragment.getActivity());
                sendVideoMessage(stream, thumbnail, duration);
            } catch (Exception e) {
                Statistics.userAction("attach.send.video_not_found");
                CrashCollector.logException(e);
                showFailToast();
            }
        }
    }

    /**
     * Builds a video message in its initial state, keyed by the current time in milliseconds, and
     * stores it at once so it appears before the upload starts. Unlike photo and audio, this uses
     * the plain DefaultFileUploader constructor.
     */
    private void sendVideoMessage(InputStream stream, final Bitmap thumbnail, final long duration) {
        boolean noMessages = !this.chat.isEmpty();
        Long senderId = users.getAnyCurrentUserId();

        final VideoMessage message = new VideoMessage(chat.getChatId(), senderId, null, TimeUtils.getCurrentServerTime(), null);
        message.setPreview(thumbnail);
        message.setUnique(System.currentTimeMillis());
        message.setInitState();
        message.setDuration(duration);
        final IFileUploader fileUploader = new DefaultFileUploader(
                new MediaMessageUploadListener(message, messageStorage),
                stream,
                new MyICommandBuilder(message, chat)
        );
        message.setUploader(fileUploader);

        // The upload is started from the timer with no delay, off the caller's thread, and the
        // message switches to uploading state only then.
        Components.getTimerComponent().schedule(new TimerTask() {
            @Override
            public void run() {
                fileUploader.startUpload();
                message.setUploadingState();
                eventBus.postUI(new MediaMessageStateEvent(message.getUnique()));
            }
        }, 0);

        this.messageStorage.addMessage(message, message.getUnique());
        trackSendingStats("video", null, noMessages);
    }

    @Override
    public void sendAudioMessage(final String file, final long duration) throws FileNotFoundException {
        if (isConversationBlocked()) return;
        boolean noMessages = !this.chat.isEmpty();
        Long senderId = users.getAnyCurrentUserId();

        final AudioMessage message = new AudioMessage(chat.getChatId(), senderId, null, TimeUtils.getCurrentServerTime(), null, duration);
        message.setUnique(System.currentTimeMillis());
        message.setInitState();

        final FileInputStream fileInputStream = new FileInputStream(file);
        final IFileUploader fileUploader = DefaultFileUploader.getDelayedUploader(
                new MediaMessageUploadListener(message, messageStorage) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        Components.getAudioMessagesComponent().saveFile(message.getMediaId(), file);
                    }
                },
                fileInputStream,
                new MyICommandBuilder(message, chat)
                );
        message.setUploader(fileUploader);

        Components.getTimerComponent().schedule(new TimerTask() {
            @Override
            public void run() {
                fileUploader.startUpload();
                message.setUploadingState();
                eventBus.postUI(new MediaMessageStateEvent(message.getUnique()));
            }
        }, 0);

        messageStorage.addMessage(message, message.getUnique());
        trackSendingStats("audio", null, noMessages);
    }

    /**
     * Photo messages are not stored here: MyImageFileCompressor adds them when the thumbnail is
     * ready. The compressor runs as the uploader's pre-processor with the width and quality from
     * Config.
     */
    private void sendPhotoMessage(final InputStream stream) {
        if (isConversationBlocked()) return;
        boolean noMessages = !this.chat.isEmpty();
        Long senderId = users.getAnyCurrentUserId();

        final PhotoMessage message = new PhotoMessage(chat.getChatId(), senderId, null, TimeUtils.getCurrentServerTime(), null);
        message.setUnique(System.currentTimeMillis());
        message.setInitState();

        final IFileUploader fileUploader = DefaultFileUploader.getDelayedUploader(
                new MediaMessageUploadListener(message, messageStorage),
                stream,
                new MyICommandBuilder(message, chat));

        int width = Config.PHOTO_MESSAGE_MAX_WIDTH.getInt();
        int quality = Config.PHOTO_MESSAGE_QUALITY.getInt();
        final ImageFileCompressor imageFileCompressor = new MyImageFileCompressor(quality, width, message, messageStorage, fragment.getActivity());

        fileUploader.setFilePreProcessor(imageFileCompressor);
        message.setUploader(fileUploader);

        Components.getTimerComponent().schedule(new TimerTask() {
            @Override
            public void run() {
                fileUploader.startUpload();
                message.setUploadingState();
                eventBus.postUI(new MediaMessageStateEvent(message.getUnique()));
            }
        }, 0);
        trackSendingStats("photo", null, noMessages);
    }

    /**
     * Asks for images, adding videos when video messages are enabled for the current user's
     * region. The types go both in the intent type and, from API 19, in EXTRA_MIME_TYPES.
     */
    private void startGalleryActivity() {
        StringBuilder types = new StringBuilder();
        types.append("image/*");
        boolean videoEnabled = VideoMessagesConfig.get().regions.isEnabled(Components.getCurrentUser().getRegionId());
        if (videoEnabled) {
            types.append(",video/*");
        }
        try {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType(types.toString());
            if (Build.VERSION.SDK_INT >= 19) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, videoEnabled ? new String[]{"video/*","image/*"} : new String[]{"image/*"});
            }
            fragment.startActivityForResult(intent, ACTIVITY_GALLERY);
        } catch (Throwable th) {
            CrashCollector.logException(th);
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType(types.toString());
            Intent chooser = Intent.createChooser(intent, L10n.localize("select_gallery_app"));
            fragment.startActivityForResult(chooser, ACTIVITY_GALLERY);
        }
    }

    /**
     * Prepares a file URI for the capture, showing a toast if none can be made. Only photo capture
     * is given EXTRA_OUTPUT; the photo is then read from mediaUri, while video comes back in the
     * result data.
     */
    private void startCameraActivity(final boolean video) {
        Intent intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        FragmentActivity activity = fragment.getActivity();
        mediaUri = video ? ImageUtils.getVideoUri(activity) : ImageUtils.getPhotoUri(activity);
        if (mediaUri == null) {
            DialogBuilder.showToastLong("error_no_sd_card");
        } else {
            if (!video) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mediaUri);
            }
            try {
                fragment.startActivityForResult(intent, video ? ACTIVITY_VIDEO : ACTIVITY_PHOTO);
            } catch (ActivityNotFoundException e) {
                DialogBuilder.showToastLong("error_photo_activity_not_found");
            }
        }
    }

    private void showFailToast() {
        MediaMessageCommand.showFailedToast();
    }

    /**
     * Keeps the pending camera URI so a recreated fragment can still find the photo when the
     * camera result arrives.
     */
    public void onSaveInstanceState(Bundle outState) {
        if (mediaUri != null) {
            outState.putParcelable(MEDIA_URI, mediaUri);
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(MEDIA_URI)) {
            mediaUri = savedInstanceState.getParcelable(MEDIA_URI);
        }
    }

    public void onRequestPermissionsResult(int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults, FragmentActivity activity) {
        ChooseImagesBottomSheet.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    @Override
    public Chat getChat() {
        return chat;
    }

    /**
     * Values returned by the chat's audio and photo privacy checks through canSendAudio and
     * canSendPhoto.
     */
    public enum PrivacyState {
        AVAILABLE,
        IGNORE,
        PRIVACY_SETTING,
        NOT_SUPPORTED, ;
    }

    public PrivacyState canSendAudio() {
        return chat.getAudioPrivacyState();
    }

    public PrivacyState canSendPhoto() {
        return chat.getPhotoPrivacyState();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (ignoreNextTextChange) {
            ignoreNextTextChange = false;
            return;
        }
        long ms = System.currentTimeMillis();
        if (ms - lastTimeTypingCommand > TYPING_COMMAND_FREQUENCY && chat.getChatId() > 0) {
            lastTimeTypingCommand = ms;
            new ChatTypingCommand(chat, true, 0).send();
        }
        cancelCancelTyping();
        schedule = executor.schedule(cancelTypingCommand, CANCEL_TYPING_PERIOD, TimeUnit.MILLISECONDS);
    }

    /**
     * cancel(false) is false when the task already ran or was cancelled, which is what tells
     * onAnyMessageSent whether a stop notice is still owed.
     */
    private boolean cancelCancelTyping() {
        return schedule != null && schedule.cancel(false);
    }

    /**
     * Compressor for one photo message: when the preview is ready it stores the message and
     * announces it, which makes the photo appear in the chat.
     */
    private static class MyImageFileCompressor extends ImageFileCompressor {

        private final PhotoMessage message;
        private final MessageStorageComponent messageStorage;
        private final Context ctx;

        public MyImageFileCompressor(int quality, int width, PhotoMessage message, MessageStorageComponent messageStorage, Context ctx) {
            super(quality, width, 0);
            this.message = message;
            this.messageStorage = messageStorage;
            // Only the application context is kept, so the compressor holds no reference to the
            // Activity.
            this.ctx = ctx.getApplicationContext();
        }

        @Override
        public void onImageCompressed(Bitmap bitmap) {
            super.onImageCompressed(bitmap);
        }

        @Override
        protected int thumbnailMaxDimen() {
            return ctx.getResources().getDimensionPixelSize(R.dimen.photo_message_max_size);
        }

        @Override
        protected void onThumbnailCreated(Bitmap thumbnail) {
            super.onThumbnailCreated(thumbnail);
            // The ratio is width over height, for example 800 by 600 gives about 1.333. The
            // message is stored even when no thumbnail was produced.
            if (thumbnail != null) {
                message.setLocalThumbnail(thumbnail);
                message.setPhotoRatio((float) thumbnail.getWidth() / (float) thumbnail.getHeight());
            }
            messageStorage.addMessage(message, message.getUnique());
            EventBus.instance.postUI(new MediaMessageStateEvent(message.getUnique()));
        }
    }

    /**
     * Maps upload events onto the message: progress and completion update its state and post a
     * state event, while errors and cancellation delete it from storage.
     */
    private static class MediaMessageUploadListener implements IFileUploader.IFileUploadListener {

        private final MediaMessage message;
        private final MessageStorageComponent messageStorage;

        public MediaMessageUploadListener(MediaMessage message,
                MessageStorageComponent messageStorage) {

            this.message = message;
            this.messageStorage = messageStorage;
        }

        @Override
        public void onComplete() {
            // A message already in CASUAL state keeps it; every other state becomes the proceed
            // state.
            if (message.getState() != MediaMessage.State.CASUAL) {
                message.setProceedState();
                EventBus.instance.postUI(new MediaMessageStateEvent(message.getUnique()));
            }
        }

        @Override
        public void onError(int err) {
            // Error codes 3 and 4 get their own toasts and any other code the generic failure
            // toast; the message is deleted in every case.
            switch (err) {
                case 3:
                    MediaMessageCommand.showIgnoreToast();
                    break;
                case 4:
                    DialogBuilder.showToastLong("photo_message_privacy_violation");
                    break;
                default:
                    MediaMessageCommand.showFailedToast();
            }
            messageStorage.deleteMessage(message);
        }

        @Override
        public void onCanceled() {
            DialogBuilder.showToastLong("photo_message_uplodaing_canceled");
            messageStorage.deleteMessage(message);
        }

        @Override
        public void onProgress(int percents, long speed) {
            message.setUploadingProgress(percents);
            EventBus.instance.postUI(new MediaMessageStateEvent(message.getUnique()));
        }
    }

    /**
     * Turns each chunk handed over by the uploader into a MediaMessageCommand for this message and
     * chat; a timeout or server error is reported back to the chunk listener as an upload error.
     */
    private static class MyICommandBuilder implements IFileUploader.ICommandBuilder {
        private final MediaMessage message;
        private final Chat chat;

        public MyICommandBuilder(MediaMessage message, Chat chat) {
            this.message = message;
            this.chat = chat;
        }

        @Override
        public void sendCommand(int position, int amount, byte[] data,
                @NonNull final IFileUploader.IChunkCommandListener fileUploader) {
            final MediaMessageCommand command = new MediaMessageCommand(chat,
                    position, amount, data, fileUploader, message);
            command.send(new Command.OnParseFinished() {
                @Override
                public void timeout() {
                    fileUploader.onUploadError();
                }

                @Override
                public void serverError(long errorId) {
                    fileUploader.onUploadError();
                }

                @Override
                public void onParseFinished(long id, Object[] results) {
                    //do nothing
                }
            });
        }
    }

    /**
     * A new callback is created on each call; all of them act on this sender's chat and fragment.
     */
    public KeyboardOverlayMedia.IKeyboardOverlayPhotoCallback getPhotoChoiceCallback() {
        return new ChoicePhotoCallback();
    }

    private class ChoicePhotoCallback implements KeyboardOverlayMedia.IKeyboardOverlayPhotoCallback {
        @Override
        public void sendImage(String image) {
            if (Config.MASK_ENABLED.getBoolean()) {
                MaskActivity.start(Uri.fromFile(new File(image)), fragment.getContext(), fragment, MASK_REQUEST, "message");
            } else {
                sendPhotoMessage(Collections.singletonList(Uri.fromFile(new File(image))));
            }
            Statistics.trackAction("user.action", "attach.quick");
        }

        @Override
        public void sendVideo(GalleryService.Media video) {
            confirmVideoSending(Collections.singletonList(Uri.parse(video.path)));
        }

        @Override
        public void chooseFromGallery() {
            Statistics.trackAction("user.action", GALLERY_STAT_KEY);
            startGalleryActivity();
        }

        @Override
        public void takePhoto() {
            Statistics.trackAction("user.action", CAMERA_STAT_KEY);
            startCameraActivity(false);
        }

        @Override
        public void takeVideo() {
            Statistics.trackAction("user.action", VIDEO_STAT_KEY);
            startCameraActivity(true);
        }
    }
}
