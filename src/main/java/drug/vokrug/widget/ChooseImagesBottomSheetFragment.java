/*
 * Hosts the image-choice bottom sheet and turns the user's choice into a PostPhotoActivity launch.
 * showBottomSheet opens the sheet. A picked recent image goes straight to runCallBack, while the
 * camera and gallery options start external activities whose results come back through
 * onActivityResult. runCallBack maps the photo source to a label and starts PostPhotoActivity only
 * for PHOTO_EVENT. callbackType and the camera output URI are saved and restored with the instance
 * state, because the fragment may be recreated while the external activity is in front.
 */
package drug.vokrug.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import drug.vokrug.L10n;
import drug.vokrug.activity.postphoto.PostPhotoActivity;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.image.ImageUtils;
import drug.vokrug.uikit.bottomsheet.RecentImagesBottomSheet;
import drug.vokrug.utils.DialogBuilder;

import java.io.File;
import java.util.List;

public class ChooseImagesBottomSheetFragment extends Fragment {

    public enum CallbackType {
        PHOTO_EVENT
    }

    public enum PhotoSource {
        CAMERA,
        GALLERY
    }

    /**
     * These request codes tell camera and gallery results apart in onActivityResult.
     */
    private static final int ACTIVITY_PHOTO = 321;
    private static final int ACTIVITY_GALLERY = 123;

    private static final String SAVED_INSTANCE_KEY_CALLBACK_TYPE = "CallbackType";
    private static final String SAVED_INSTANCE_KEY_PHOTO_URI = "PhotoUri";

    private CallbackType callbackType;
    /**
     * Set just before the camera starts and read when its result arrives; cleared only after
     * runCallBack returns without throwing.
     */
    private Uri photoUri;
    /**
     * Null until showBottomSheet runs, and null again after the fragment is recreated; this
     * decides how permission results are routed.
     */
    private ChooseImagesBottomSheet choosePhotoHandler;

    public void showBottomSheet(CallbackType callbackType) {
        this.callbackType = callbackType;

        // The sheet is non-cancelable and is built on this fragment rather than on its activity.
        choosePhotoHandler = new ChooseImagesBottomSheet(this,
                false,
                new RecentImagesBottomSheet.Callback() {
                    @Override
                    public void sendImages(List<String> selectedImages) {
                        // Only the first path is used: for ["/a.jpg", "/b.jpg"], a file URI for
                        // /a.jpg is sent with the gallery source. An empty list does nothing.
                        if (selectedImages.size() == 0)
                            return;
                        try {
                            Uri selectedImage = Uri.fromFile(new File(selectedImages.get(0)));
                            runCallBack(selectedImage, PhotoSource.GALLERY);
                        } catch (Exception e) {
                            CrashCollector.logException(e);
                        }
                    }

                    @Override
                    public void chooseFromGallery() {
                        startGalleryActivity();
                    }

                    @Override
                    public void takePhoto() {
                        startCameraActivity();
                    }
                },
                L10n.localize("user_post_photo_add_title"),
                L10n.localize("user_post_photo_add_subtitle"));
        choosePhotoHandler.show();
    }

    private void startGalleryActivity() {
        try {
            startActivityForResult(
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                ACTIVITY_GALLERY);
        } catch (Throwable e) {
            CrashCollector.logException(e);
            startActivityForResult(
                Intent.createChooser(new Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*"), L10n.localize("select_gallery_app")), ACTIVITY_GALLERY);
        }
    }

    private void startCameraActivity() {
        Intent intentCamera = new Intent("android.media.action.IMAGE_CAPTURE");
        photoUri = ImageUtils.getPhotoUri(getActivity());
        // Without a URI for the camera to write into, a toast is shown and no activity is started.
        if (photoUri == null) {
            DialogBuilder.showToastLong("error_no_sd_card");
        } else {
            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intentCamera, ACTIVITY_PHOTO);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are dropped for both sources, and photoUri keeps its value.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }

        switch (requestCode) {
            case ACTIVITY_PHOTO:
                try {
                    runCallBack(photoUri, PhotoSource.CAMERA);
                    photoUri = null;
                } catch (Exception e) {
                    CrashCollector.logException(e);
                }
                break;
            case ACTIVITY_GALLERY:
                try {
                    // data can be null for a gallery result; the resulting NullPointerException is
                    // caught and logged like any other failure.
                    Uri selectedImage = data.getData();
                    runCallBack(selectedImage, PhotoSource.GALLERY);
                } catch (Throwable e) {
                    CrashCollector.logException(e);
                }
                break;
        }
    }

    private void runCallBack(Uri uri, PhotoSource photoSource) {
        // With no callbackType, as when the sheet was never shown and nothing was restored, the
        // result is ignored. Otherwise CAMERA maps to "camera" and GALLERY to "library".
        if (callbackType != null) {
            switch (callbackType) {
                case PHOTO_EVENT:
                    String source;
                    switch (photoSource) {
                        case CAMERA:
                            source = "camera";
                            break;
                        case GALLERY:
                            source = "library";
                            break;
                        default:
                            source = "none";
                            break;
                    }
                    PostPhotoActivity.start(uri, source, getActivity());
                    break;
                default:
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(SAVED_INSTANCE_KEY_CALLBACK_TYPE, callbackType);
        outState.putParcelable(SAVED_INSTANCE_KEY_PHOTO_URI, photoUri);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // A restored value overwrites its field only when present, so a null saved for either
            // key leaves the current field unchanged.
            CallbackType recoveredCallbackType = (CallbackType) savedInstanceState.get(SAVED_INSTANCE_KEY_CALLBACK_TYPE);
            if (recoveredCallbackType != null) {
                this.callbackType = recoveredCallbackType;
            }
            Uri recoveredPhotoUri = savedInstanceState.getParcelable(SAVED_INSTANCE_KEY_PHOTO_URI);
            if (recoveredPhotoUri != null) {
                this.photoUri = recoveredPhotoUri;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // With a live sheet, the instance handler can also hide its prompt. Otherwise, as after
        // recreation, the static handler only reports denials.
        if (choosePhotoHandler != null) {
            choosePhotoHandler.onRequestPermissionsResult(requestCode, permissions, grantResults, getActivity());
        } else {
            ChooseImagesBottomSheet.onRequestPermissionsResult(getActivity(), requestCode, permissions, grantResults);
        }
    }
}
