/*
 * Extends the recent-images bottom sheet with permission handling for the camera and external
 * storage. One shared PermissionsManager asks for write-storage and camera access under
 * FILE_REQUEST_CODE. The take-photo button either requests those permissions or calls
 * callback.takePhoto. If storage access is missing at creation, a prompt is added to the content
 * frame. That prompt is hidden, and recent images are loaded, once onStart or a permission result
 * finds access granted.
 */
package drug.vokrug.widget;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.dagger.Components;
import drug.vokrug.permissions.PermissionsManager;
import drug.vokrug.uikit.DrawableFactory;
import drug.vokrug.uikit.bottomsheet.RecentImagesBottomSheet;

public class ChooseImagesBottomSheet extends RecentImagesBottomSheet {

    /**
     * Both result handlers ignore permission results that carry any other request code.
     */
    public static final int FILE_REQUEST_CODE = 38;

    private final PermissionsManager permissionsManager;

    public ChooseImagesBottomSheet(FragmentActivity activity, boolean cancelable,Callback callback, String title, String selectHint) {
        super(activity,
            callback,
            cancelable,
            L10n.localize("recent_images_bottom_sheet_take_photo"),
            L10n.localize("recent_images_bottom_sheet_choose_from_gallery"),
            title, selectHint);
        permissionsManager = createPermissionsManager(activity);
    }

    public ChooseImagesBottomSheet(Fragment fragment, boolean cancelable, Callback callback, String title, String selectHint) {
        super(fragment.getContext(),
            callback,
            cancelable,
            L10n.localize("recent_images_bottom_sheet_take_photo"),
            L10n.localize("recent_images_bottom_sheet_choose_from_gallery"),
            title, selectHint);
        permissionsManager = createPermissionsManager(fragment);
    }

    /**
     * Uses the same permission set and request code as the fragment variant below; only the host
     * passed to PermissionsManager.build differs.
     */
    private static PermissionsManager createPermissionsManager(FragmentActivity activity) {
        return PermissionsManager.build(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.CAMERA)
                .setRequestCode(FILE_REQUEST_CODE);
    }

    private static PermissionsManager createPermissionsManager(Fragment fragment) {
        return PermissionsManager.build(fragment, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .addPermission(Manifest.permission.CAMERA)
            .setRequestCode(FILE_REQUEST_CODE);
    }

    @Override
    public void initContent(View view) {
        super.initContent(view);
        btnTakePhoto.setOnClickListener(view1 -> {
            // The sheet is dismissed before either branch. takePhoto is not called after a request
            // in this handler, so once access is granted the user must tap take-photo again.
            dismiss();
            if (!permissionsManager.accessGranted()) {
                permissionsManager.checkAndRequest();
            } else {
                callback.takePhoto();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This check uses a separate manager for the storage permission alone. onStart and the
        // allow button use the shared manager, which also lists the camera.
        PermissionsManager manager = PermissionsManager.build(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!manager.accessGranted()) {
            // Inflated with no parent and then added to content_frame; hideStub later looks it up
            // by R.id.permission_stub.
            View stub = LayoutInflater.from(getContext()).inflate(R.layout.external_storage_permission_request_layout, null);
            Button button = stub.findViewById(R.id.allow_permission);
            button.setBackgroundDrawable(DrawableFactory.createButton(R.color.dgvg_main, getContext()));
            button.setOnClickListener(v -> permissionsManager.checkAndRequest());
            ViewGroup contentFrame = findViewById(R.id.content_frame);
            contentFrame.addView(stub);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The check runs on every start, so if access was granted while the sheet was in the
        // background, the prompt is removed on return.
        if (permissionsManager.accessGranted()) {
            hideStub();
        }
    }

    /**
     * If no prompt was added, the lookup finds nothing and the method does nothing, so recent
     * images are loaded here only when a prompt existed.
     */
    private void hideStub() {
        View stub = findViewById(R.id.permission_stub);
        if (stub != null) {
            stub.setVisibility(View.GONE);
            gainRecentImages();
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, FragmentActivity activity) {
        if (requestCode == FILE_REQUEST_CODE) {
            // An empty grantResults array changes nothing. Otherwise the first denied entry stops
            // the loop: for grantResults {GRANTED, DENIED}, the navigator is asked about
            // permissions[1] and the prompt stays. Only results where every entry is granted reach
            // hideStub.
            if (grantResults.length > 0) {
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        ICommonNavigator navigator = Components.getICommonNavigator();
                        if (navigator != null) {
                            navigator.checkPermanentBlockNotification(activity, "permission_caption_external_storage", "permission_text_external_storage", permissions[i]);
                        }
                        return;
                    }
                }
                hideStub();
            }
        }
    }

    /**
     * Runs the same denial check without touching any sheet, for results that arrive when no sheet
     * instance exists. A result where every entry is granted does nothing here.
     */
    public static void onRequestPermissionsResult(FragmentActivity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == FILE_REQUEST_CODE) {
            if (grantResults.length > 0) {
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        ICommonNavigator navigator = Components.getICommonNavigator();
                        if (navigator != null) {
                            navigator.checkPermanentBlockNotification(activity, "permission_caption_external_storage", "permission_text_external_storage", permissions[i]);
                        }
                        return;
                    }
                }
            }
        }
    }
}
