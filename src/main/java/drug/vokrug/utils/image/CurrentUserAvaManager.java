/*
 * Drives a change of the current user's avatar. changeAvatar branches on AvatarState to a source
 * picker, a paid unblock dialog or an upload progress dialog. Camera and gallery results come back
 * through onActivityResult, which opens a stream for uploadAvatar. uploadAvatar builds a
 * DefaultFileUploader with a compressor, a listener and a chunk sender, stores it in
 * currentUploader and starts it on the client timer. The compressor shows the new image at once
 * under the placeholder id Long.MAX_VALUE, and the listener restores the saved avatar if the
 * upload fails or is cancelled.
 */
package drug.vokrug.utils.image;

import static drug.vokrug.L10n.localize;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import androidx.fragment.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.widget.Toast;

import drug.vokrug.L10n;
import drug.vokrug.activity.BigPhotoActivity;
import drug.vokrug.activity.EditPhotoActivity;
import drug.vokrug.app.DVApplication;
import drug.vokrug.events.CurrentUserAvaEvent;
import drug.vokrug.events.AvatarUploadProgress;
import drug.vokrug.events.bus.EventBus;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.CurrentUserInfo.AvatarState;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.Config;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.command.UnblockAvaCommand;
import drug.vokrug.system.command.UploadAvaCommand;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.stats.Statistics;
import drug.vokrug.stats.Statistics.PaymentActions;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.utils.dialog.ListDialog;
import drug.vokrug.utils.dialog.ListDialog.DialogItem;
import drug.vokrug.utils.dialog.ListDialog.OnItemSelected;
import drug.vokrug.utils.dialog.PhotoUploadProgressDialog;
import drug.vokrug.utils.payments.BillingUtils;
import drug.vokrug.utils.payments.IPurchaseExecutor;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.TimerTask;

public class CurrentUserAvaManager {

    /**
     * The upload in flight, or null; set by uploadAvatar, cleared by finishUpload and also read
     * from the timer task and the progress dialog, hence volatile.
     */
    static volatile IFileUploader currentUploader;
    /**
     * One stateless chunk sender shared by every DefaultFileUploader.
     */
    public static final AvatarUploader avatarUploader = new AvatarUploader();
    /**
     * Content Uri the camera was told to write to, kept from startCameraCapture until the camera
     * result reaches onActivityResult; a second capture started before then overwrites it.
     */
    private static Uri lastPhotoUri;

    public static void changeAvatar(FragmentActivity activity) {
        dispatchAvatarAction(activity, false);
    }

    /**
     * Does nothing when there is no current user. photoOnly skips the picker and goes straight to
     * the camera in CASUAL state; changeAvatar always passes false.
     */
    private static void dispatchAvatarAction(FragmentActivity activity, boolean photoOnly) {
        CurrentUserInfo me = UserInfoStorage.getCurrentUser2();
        if (me != null) {
            switch (me.getAvatarState()) {
                case CASUAL:
                    if (photoOnly) {
                        startCameraCapture(activity);
                    } else {
                        showPickerDialog(activity, me);
                    }
                    break;
                case BLOCKED:
                    showUnblockDialog(activity);
                    break;
                case UPLOADING:
                    showUploadProgress(activity);
                    break;
            }
        }
    }

    private static void showUploadProgress(FragmentActivity activity) {
        // The volatile field is read once, so the cancel button targets the uploader that existed
        // when the dialog opened; with no upload running, no dialog appears even though the state
        // is UPLOADING.
        final IFileUploader uploader = currentUploader;
        if (uploader != null) {
            PhotoUploadProgressDialog progressDialog = new PhotoUploadProgressDialog(activity);
            // Only the starting value is set here; later updates arrive as AvatarUploadProgress
            // events the dialog subscribes to.
            progressDialog.setProgress(uploader.getProgress());
            progressDialog.setButton(L10n.localize("cancel"), new DialogInterface.OnClickListener(){
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    uploader.cancel();
                }
            });
            progressDialog.show();
        }
    }

    private static void showPickerDialog(final FragmentActivity activity, final CurrentUserInfo me) {
        // если аватар есть в хранилище - показывать "Редактировать", "Из Камеры", "Из Галереи" и "Просмотреть",
        // иначе только "Из Камеры" и "Из Галереи".
        final boolean hasEditAction = AvatarStorage.isAvatarLoaded(me.getAvatarId());
        // onItemSelected maps positions 0 and 1 differently depending on hasEditAction, so adding
        // or reordering entries means changing both places. With edit: 0 editor, 1 camera, 2
        // gallery, 3 view; without edit: 0 camera, 1 gallery.
        final String[] actions = hasEditAction ?
            new String[] {
                localize("user_profile_change_photo_by_edit"),
                localize("user_profile_change_photo_with_camera"),
                localize("user_profile_change_photo_with_gallery"),
                localize("user_profile_view_photo"),
            } : new String[] {
                localize("user_profile_change_photo_with_camera"),
                localize("user_profile_change_photo_with_gallery"),
            };
        new ListDialog()
            .setTitle("user_profile_change_photo_dialog_title")
            .setItems(DialogItem.createList(actions))
            .setOnItemSelected(new OnItemSelected() {
                @Override
                public void onItemSelected(DialogItem selected) {
                    switch (selected.getIndex()) {
                        case 0:
                            if (hasEditAction) {
                                openEditor();
                            } else {
                                takePhoto();
                            }
                            break;
                        case 1:
                            if (hasEditAction) {
                                takePhoto();
                            } else {
                                pickFromGallery();
                            }
                            break;
                        case 2:
                            pickFromGallery();
                            break;
                        case 3:
                            openPhotoView();
                            break;
                    }
                }

                private void openPhotoView() {
                    Statistics.logEvent("user.action", "change photo view");
                    // просмотр аватара
                    BigPhotoActivity.open(activity, me.getUserId());
                }

                private void pickFromGallery() {
                    Statistics.logEvent("user.action", "change photo gallery");
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                    intent = Intent.createChooser(intent, localize("select_gallery_app"));
                    // Request code 21 is matched in onActivityResult as the gallery result.
                    activity.startActivityForResult(intent, 21);
                }

                private void takePhoto() {
                    Statistics.logEvent("user.action", "change photo camera");
                    startCameraCapture(activity);
                }

                private void openEditor() {
                    Statistics.logEvent("user.action", "change photo edit");
                    activity.startActivity(new Intent(activity, EditPhotoActivity.class));
                }
            })
            .show(activity);
    }

    static void startCameraCapture(FragmentActivity activity) {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // A fresh MediaStore entry is created for every capture; if it cannot be created, the
        // camera is not launched and a toast is shown instead.
        lastPhotoUri = createImageUri(activity);
        if (lastPhotoUri == null) {
            DialogBuilder.showToast("error_no_sd_card", Toast.LENGTH_SHORT);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, lastPhotoUri);
            intent = Intent.createChooser(intent, localize("select_camera_app"));
            // Request code 17 marks the camera result in onActivityResult.
            activity.startActivityForResult(intent, 17);
        }
    }

    private static void showUnblockDialog(FragmentActivity activity) {
        // The executor sends UnblockAvaCommand with the user's confirm or decline choice.
        BillingUtils.showPurchaseDialog(activity, null, "b",
            localize("photo_unblock_service_dialog_text"),
            "photo_unblock_service_dialog_caption_text",
            PaymentActions.unblockPhoto, new UnblockAvaPurchaseExecutor());
    }

    public static Uri createImageUri(Context context) {
        Uri result = null;
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, "tmp.dgvg.jpg");
            // Either caught exception leaves result null; startCameraCapture treats null as no
            // storage available.
            result = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch(UnsupportedOperationException e) {
            // storage unavailable, null is returned
        } catch(IllegalStateException e) {
            // storage unavailable, null is returned
        }
        return result;
    }

    /**
     * Returns true for codes 17 and 21 even when the user cancelled, so the caller knows the
     * result belonged here; any other code returns false with nothing done.
     */
    public static boolean onActivityResult(FragmentActivity activity, int requestCode, int resultCode, final Intent data) {
        boolean consumed;
        switch (requestCode) {
            case 17: // camera
            case 21: // gallery
                if (resultCode != FragmentActivity.RESULT_CANCELED) {
                    InputStream is = null;
                    switch (requestCode) {
                        case 17:
                            try {
                                is = FilePickUtils.openUriStream(lastPhotoUri, activity);
                            } catch (FileNotFoundException ex) {
                                CrashCollector.logException(ex);
                                showUploadFailed();
                            }
                            break;
                        case 21:
                            try {
                                is = FilePickUtils.openResultStream(data, activity);
                            } catch(Exception e){
                                CrashCollector.logException(e);
                                showUploadFailed();
                            }
                            break;
                    }
                    // If opening the stream failed, it is still null and uploadAvatar returns
                    // without starting anything, so the failure toast is the only feedback.
                    uploadAvatar(is);
                }
                consumed = true;
                break;
            default:
                consumed = false;
        }
        return consumed;
    }

    public static void uploadAvatar(InputStream inputStream) {
        final CurrentUserInfo me = UserInfoStorage.getCurrentUser2();
        final AvatarStorage avastorage = AvatarStorage.getInstance();
        IClientCore clientCore = ClientCore.getInstance();
        // All four must be present; otherwise no upload starts and the avatar state stays as it
        // was.
        if (inputStream != null && me != null && avastorage != null && clientCore != null) {
            DisplayMetrics displayMetrics = DVApplication.getInstance().getResources().getDisplayMetrics();

            final int textureCompressQuality = Config.AVATAR_UPLOAD_COMPRESS_QUALITY_EXPERIMENT.getInt();
            int minUploadingAvatarDimension = Config.AVATAR_UPLOAD_MIN_DIMENSION.getInt();
            final boolean textureCacheClear = Config.AVATAR_UPLOAD_EXPERIMENT_CLEAR_BEFORE_DECODE.getBoolean();

            // The maximum size is the screen size but never below the configured minimum, e.g. a
            // 720x1280 screen with a minimum of 1000 gives 1000x1280.
            final int maxRequiredTextureWidth = Math.max(displayMetrics.widthPixels, minUploadingAvatarDimension);
            final int maxRequiredTextureHeight = Math.max(displayMetrics.heightPixels, minUploadingAvatarDimension);

            // The current avatar id is saved here so finishUpload can restore it after the
            // processor has switched it to Long.MAX_VALUE.
            final long userId = me.getAvatarId();
            final AvatarUploadListener uploadListener = new AvatarUploadListener(me, avastorage, userId);
            final AvatarImageFileProcessor fileProcessor = new AvatarImageFileProcessor(textureCompressQuality, maxRequiredTextureWidth, maxRequiredTextureHeight, avastorage, me);
            currentUploader = new DefaultFileUploader(uploadListener, inputStream, avatarUploader);
            currentUploader.setProcessor(fileProcessor);
            // Scheduling with zero delay on the client timer runs decoding and upload on the
            // timer's thread; the optional cache clear happens there just before start.
            clientCore.getTimer().schedule(new TimerTask() {
                @Override
                public void run() {
                    if (textureCacheClear) {
                        avastorage.removeAvatar(userId);
                    }
                    currentUploader.start();
                }
            }, 0);
            // From here changeAvatar shows the progress dialog instead of the picker, until
            // finishUpload sets the state back to CASUAL.
            me.setAvatarState(AvatarState.UPLOADING);
        }
    }

    static void showUploadFailed() {
        DialogBuilder.showToast("user_profile_photo_uploading_failed", Toast.LENGTH_SHORT);
    }

    public static Bitmap createThumbnail(Bitmap input){
        return cropToSquare(input, AvatarDescription.THUMBNAIL.size);
    }

    /**
     * Crops a square from the source and scales it to resSize. Landscape images take the centred
     * square, e.g. 400x300 gives offset 50 and source rect x 50 to 350, y 0 to 300; portrait and
     * square images take the top width-by-width square.
     */
    public static Bitmap cropToSquare(Bitmap srcBitmap, int resSize) {
        Bitmap dstBitmap = Bitmap.createBitmap(resSize, resSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dstBitmap);
        Rect dstRect = new Rect(0, 0, resSize, resSize);
        int width = srcBitmap.getWidth();
        int height = srcBitmap.getHeight();
        final Rect srcRect;
        float aspectRadio = (float) width / (float) height;
        if (aspectRadio > 1) {
            int horizontalOffset = (width - height) / 2;
            srcRect = new Rect(horizontalOffset, 0, height + horizontalOffset, height);
        } else {
            srcRect = new Rect(0, 0, width, width);
        }
        canvas.drawBitmap(srcBitmap, srcRect, dstRect, new Paint());
        return dstBitmap;
    }

    /**
     * Links uploader callbacks to the app: progress goes out as events for the dialog, and every
     * final callback passes through finishUpload.
     */
    static class AvatarUploadListener implements IFileUploader.IFileUploadListener{

        final CurrentUserInfo info;
        final AvatarStorage storage;
        final long userId;

        public AvatarUploadListener(CurrentUserInfo info, AvatarStorage storage, long userId) {
            this.info = info;
            this.storage = storage;
            this.userId = userId;
        }

        @Override
        public void onProgress(int progress) {
            EventBus.instance.post(new AvatarUploadProgress(progress));
        }

        @Override
        public void onSuccess() {
            finishUpload(false);
            // The 100 event is posted after finishUpload, so the progress dialog closes only once
            // the state is already CASUAL.
            EventBus.instance.post(new AvatarUploadProgress(100));
        }

        @Override
        public void onError(int errorCode) {
            showUploadFailed();
            finishUpload(true);
        }

        /**
         * Always clears currentUploader and sets the state to CASUAL. On error or cancel it also
         * drops the placeholder image stored under Long.MAX_VALUE, restores the saved avatar id
         * and reloads that avatar; on success the placeholder and its id stay.
         */
        private void finishUpload(boolean withCacheClear) {
            currentUploader = null;
            info.setAvatarState(AvatarState.CASUAL);
            if (withCacheClear) {
                storage.removeAvatar(Long.MAX_VALUE);
                info.setAvatarId(userId);
                // local user avatar
                storage.loadAvatar(info);
            }
        }

        @Override
        public void onCancel() {
            // canceled
            finishUpload(true);
        }
    }

    static class AvatarUploader implements IFileUploader.ICommandBuilder {
        @Override
        public void sendChunk(int sentId,int chunkIdx, byte[] chunkData, IFileUploader.IChunkCommandListener listener) {
            // Each chunk is sent as its own command, with the uploader's listener passed along to
            // it.
            UploadAvaCommand uploadPhotoCommand = new UploadAvaCommand(sentId, chunkIdx, chunkData, listener);
            uploadPhotoCommand.send();
        }
    }

    /**
     * Shows the new image locally before the upload finishes: it stores the full image and a
     * square thumbnail under the placeholder id Long.MAX_VALUE, points the user's avatar id at it
     * and posts CurrentUserAvaEvent for subscribers to redraw.
     */
    static class AvatarImageFileProcessor extends ImageFileCompressor {

        final AvatarStorage storage;
        final CurrentUserInfo info;

        AvatarImageFileProcessor(int compressionQuality, int maxWidth, int maxHeight, AvatarStorage s, CurrentUserInfo info) {
            super(compressionQuality, maxWidth, maxHeight);
            this.storage = s;
            this.info = info;
        }

        @Override
        public void onImageProcessed(Bitmap selectedImage) {
            Bitmap communittyAvaTexture = createThumbnail(selectedImage);
            info.setAvatarId(Long.MAX_VALUE);
            storage.putAvatar(Long.MAX_VALUE, selectedImage, communittyAvaTexture);
            EventBus.instance.post(new CurrentUserAvaEvent());
        }
    }

    static class UnblockAvaPurchaseExecutor extends IPurchaseExecutor{
        @Override
        public void onPurchaseConfirmed() {
            new UnblockAvaCommand( true).send();
        }

        @Override
        public void onPurchaseDeclined() {
            new UnblockAvaCommand(false).send();
        }
    }
}
