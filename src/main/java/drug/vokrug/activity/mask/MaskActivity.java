/*
 * Lets the user place mask overlays on a photo read from a content URI, then returns an edited
 * image to the caller. onCreate decodes a downsampled, mutable bitmap. Once the container is
 * measured, applyPhotoLayout scales it to fit and rebuilds views for any restored layers. Each
 * mask picked in MaskChooseActivity becomes a MaskLayer in layers and a MaskView in content; the
 * two must be changed together, and the loops over content skip child 0. The floating button
 * either returns the input URI unchanged when there are no layers, or, after the storage
 * permission is granted, draws the mask views onto the bitmap, stores it as PNG through gallery
 * storage and returns the stored URI.
 */
package drug.vokrug.activity.mask;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import drug.vokrug.FilePickUtils;
import drug.vokrug.ICommonNavigator;
import drug.vokrug.IOUtils;
import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.UpdateableActivity;
import drug.vokrug.activity.material.ActivityHelperKt;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.dagger.Components;
import drug.vokrug.dagger.UserUiComponent;
import drug.vokrug.image.ImageUtils;
import drug.vokrug.permissions.PermissionsManager;
import drug.vokrug.server.data.Command;
import drug.vokrug.stats.Statistics;
import drug.vokrug.system.component.ImageStorageComponent;
import drug.vokrug.uikit.AnimationUtils;
import drug.vokrug.uikit.dialog.ConfirmDialog;
import drug.vokrug.uikit.dialog.ConfirmDialogVertical;
import drug.vokrug.uikit.tooltip.ToolTip;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

public class MaskActivity extends UpdateableActivity implements View.OnClickListener {

    /**
     * Passed as both target width and height to calculateSampleSize when decoding the photo.
     */
    public static final int REQ_SIZE = 1000;
    /**
     * Intent and saved-state key for the input URI; finishWithResult also echoes the input URI
     * back under this key.
     */
    public static final String CONTENT_EXTRA = "content";
    public static final String STORE = "store";
    public static final String RESULT_EXTRA = "result";
    /**
     * Saved-state key under which the layers list survives recreation.
     */
    public static final String LAYERS = "layers";

    /**
     * Request code for the storage permission, matched in onRequestPermissionsResult.
     */
    public static final int REQUEST_CODE = 53;
    /**
     * Request code for the mask chooser, matched in onActivityResult.
     */
    public static final int MASK_REQUEST_CODE = 55;

    /**
     * Order matters: bringToFront moves a layer to the end, so the list follows view stacking, and
     * that order is saved and sent in sendStats.
     */
    private ArrayList<MaskLayer> layers = new ArrayList<>();
    private String statSourceKey;
    private MaskComponent maskComponent;
    private Bitmap photo;
    /**
     * Ratio of on-screen container size to bitmap pixels, set in applyPhotoLayout and inverted in
     * saveResult.
     */
    private float photoScale;
    private FrameLayout content;
    /**
     * The single mask view currently showing its controls, or null.
     */
    private MaskView activeMaskView;
    private PermissionsManager pm;
    private View fab;
    private Uri uri;
    private View addBtn;

    private static final String STAT_SOURCE = "maskSource";

    /**
     * Defaults needStore to true, which saveResult passes on to storeToGallery.
     */
    public static void start(Uri videoPath, Context context, Fragment fragment, int requestCode, String source) {
        start(videoPath, context, fragment, requestCode, true, source);
    }

    public static void start(Uri videoPath, Context context, Fragment fragment, int requestCode, boolean needStore, String source) {
        Intent intent = new Intent(context, MaskActivity.class);
        intent.putExtra(CONTENT_EXTRA, videoPath);
        intent.putExtra(STORE, needStore);
        intent.putExtra(STAT_SOURCE, source);
        // Lets the started activity read the passed content URI.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * No-op if the view is already active. Otherwise controls move from the old view to this one,
     * and the layer is moved to the end of the list to match the view's new place on top.
     */
    public void bringToFront(MaskLayer layer, MaskView view) {
        if (activeMaskView == view) return;

        if (activeMaskView != null) {
            activeMaskView.setShowControls(false);
        }
        view.setShowControls(true);
        activeMaskView = view;
        layers.remove(layer);
        layers.add(layer);
        view.bringToFront();
    }

    public void clearActiveMask() {
        if (activeMaskView != null) {
            activeMaskView.setShowControls(false);
            activeMaskView = null;
        }
    }

    public void finishWithCancelResult() {
        Statistics.userAction("mask.canceled");
        Statistics.userAction("mask.canceled." + statSourceKey);
        setResult(RESULT_CANCELED);
        finish();
    }

    public void duplicateLayer(MaskLayer layer) {
        // The copy is shifted by 30 on both axes so it does not sit exactly over the original;
        // addMask makes its view the active one.
        MaskLayer maskLayer = new MaskLayer(layer);
        maskLayer.translate(30, 30);
        layers.add(maskLayer);
        addMask(maskLayer, content.getWidth(), content.getHeight());
    }

    /**
     * Clears activeMaskView only when the deleted view was the active one, so no reference to a
     * removed view is kept.
     */
    public void deleteLayer(MaskLayer layer, MaskView view) {
        layers.remove(layer);
        if (activeMaskView == view) {
            activeMaskView = null;
        }
        content.removeView(view);
    }

    public void deleteAllLayers() {
        layers.clear();
        activeMaskView = null;
        // Walks backwards so removals do not shift indices still to be visited, and stops before
        // index 0 so the first child stays.
        for (int i = content.getChildCount() - 1; i > 0; i--) {
            content.removeViewAt(i);
        }
    }

    private void clickAddButton(View view) {
        addBtn.performClick();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        UserUiComponent userUiComponent = Components.getUserUiComponent();
        // Without a user UI component, super.onCreate is still called, as an activity must do, and
        // then the user is sent back to the launcher instead of building this screen.
        if (userUiComponent == null) {
            super.onCreate(null);
            ActivityHelperKt.returnToLauncher(this);
            return;
        }
        userUiComponent.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mask_edit);

        pm = PermissionsManager.build(this, Manifest.permission.WRITE_EXTERNAL_STORAGE).setRequestCode(REQUEST_CODE);

        maskComponent = Components.getMaskComponent();

        // After recreation the URI comes from saved state rather than the launching intent.
        if (savedInstanceState != null) {
            uri = savedInstanceState.getParcelable(CONTENT_EXTRA);
        } else {
            uri = getIntent().getParcelableExtra(CONTENT_EXTRA);
        }
        statSourceKey = getIntent().getStringExtra(STAT_SOURCE);

        try {
            // The stream is opened twice: the first pass only lets calculateSampleSize work out
            // the options, and a consumed stream cannot be read again to decode.
            InputStream inputStream = FilePickUtils.getStream(uri, this);
            BitmapFactory.Options options = ImageUtils.calculateSampleSize(inputStream, REQ_SIZE, REQ_SIZE);
            IOUtils.closeQuietly(inputStream);

            inputStream = FilePickUtils.getStream(uri, this);
            // A mutable bitmap is needed because saveResult wraps this same bitmap in a Canvas and
            // draws the masks onto it.
            options.inMutable = true;

            photo = BitmapFactory.decodeStream(inputStream, null, options);

            IOUtils.closeQuietly(inputStream);
        } catch (Exception|OutOfMemoryError e) {
            CrashCollector.logException(e);

            photo = null;
        }

        // If decoding failed, the caller gets the input URI as the result, meaning the unedited
        // image.
        if (photo == null) {
            finishWithResult(uri);
            return;
        }

        content = findViewById(R.id.content);
        ImageView photoView = findViewById(R.id.avatar);
        photoView.setImageBitmap(photo);
        photoView.setOnClickListener(this::clearMaskOnClick);

        addBtn = findViewById(R.id.add);
        addBtn.setOnClickListener(this::openMaskChooser);
        findViewById(R.id.back).setOnClickListener(this::onBackClick);

        Bitmap finalPhoto = photo;

        fab = findViewById(R.id.floating_button);
        fab.setOnClickListener(this);

        // Only the layer data is restored here; their views are created in applyPhotoLayout once
        // sizes are known.
        if (savedInstanceState != null && savedInstanceState.containsKey(LAYERS)) {
            layers = savedInstanceState.getParcelableArrayList(LAYERS);
        }
        // Deferred because applyPhotoLayout needs content's measured size, which is only known
        // after layout.
        AnimationUtils.executeBeforeDraw(photoView, () -> applyPhotoLayout(finalPhoto));
        showTooltip();
    }

    private void openMaskChooser(View view) {
        Statistics.userAction("mask.add");
        Intent intent = new Intent(this, MaskChooseActivity.class);
        startActivityForResult(intent, MASK_REQUEST_CODE);
    }

    private void clearMaskOnClick(View view) {
        clearActiveMask();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    // Fits the photo container into the available space and re-adds saved layers at that size
    private void applyPhotoLayout(Bitmap finalPhoto) {
        // Example: a 1000x750 photo in a 1080x1500 container gives scales 1.08 and 2.0; the
        // smaller, 1.08, is chosen, so the container becomes 1080x810, centred, and the whole
        // photo stays visible.
        float widthMask = finalPhoto.getWidth();
        float heightMask = finalPhoto.getHeight();

        float parentWidth = content.getMeasuredWidth();
        float parentHeight = content.getMeasuredHeight();

        photoScale = Math.min(parentWidth / widthMask, parentHeight / heightMask);

        int width = (int) (widthMask * photoScale);
        int height = (int) (heightMask * photoScale);

        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        content.setLayoutParams(params);

        // Each call replaces activeMaskView, so after restoring, the last layer in the list is the
        // active one.
        for (MaskLayer maskLayer : layers) {
            addMask(maskLayer, width, height);
        }
    }

    /**
     * Each mask view covers the whole container. This does not touch layers, so callers must add
     * the layer to the list themselves.
     */
    private void addMask(MaskLayer mask, int width, int height) {
        if (activeMaskView != null) {
            activeMaskView.setShowControls(false);
        }
        MaskView view = new MaskView(content.getContext(), mask, maskComponent);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        view.setLayoutParams(params);

        content.addView(view);

        activeMaskView = view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(LAYERS, layers);
        outState.putParcelable(CONTENT_EXTRA, uri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case MASK_REQUEST_CODE: {
                if (resultCode == RESULT_OK) {
                    // A missing extra yields id 0, which is still turned into a layer.
                    Long maskId = data.getLongExtra("maskId", 0);
                    MaskLayer maskLayer = new MaskLayer(maskId);
                    layers.add(maskLayer);
                    addMask(maskLayer, content.getWidth(), content.getHeight());
                }
                break;
            }
        }
    }


    @Override
    public void onBackPressed() {
        // With nothing placed there is nothing to lose, so back cancels at once; otherwise the
        // user must confirm losing the masks.
        if (layers.isEmpty()) {
            finishWithCancelResult();
        } else {
            ConfirmDialog dialog = new ConfirmDialog();
            dialog.setText(L10n.localize("mask_edit_cancel_warning"))
                    .setPositiveText(L10n.localize("yes"))
                    .setNegativeText(L10n.localize("cancel"))
                    .setPositiveAction(this::finishWithCancelResult)
                    .show(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A single denied permission shows the navigator's notice and stops without saving;
        // saveResult runs only when none was denied.
        if (requestCode == REQUEST_CODE && permissions.length > 0) {

            for (int i = 0; i < grantResults.length; i++) {
                int grantResult = grantResults[i];
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    ICommonNavigator navigator = Components.getICommonNavigator();
                    if (navigator != null) {
                        navigator.checkPermanentBlockNotification(this, "permission_text_photo_access", "permission_text_external_storage", permissions[i]);
                    }
                    return;
                }
            }

            saveResult();
        }
    }

    @Override
    public void onClick(View v) {
        // With no layers there is nothing to draw, so the permission and the save are skipped, and
        // the input URI is returned after sending stats with a count of 0.
        if (layers.isEmpty()) {
            sendStats();
            finishWithResult(uri);
            return;
        }

        // If the permission has to be requested, the save resumes from onRequestPermissionsResult.
        if (!pm.checkAndRequest()) {
            return;
        }

        saveResult();
    }

    private void saveResult() {
        // Disabled so a second tap cannot start another save; only the out-of-storage path turns
        // it back on.
        fab.setEnabled(false);

        // Hides the active view's controls so they are not drawn into the saved image.
        clearActiveMask();

        try {
            Canvas canvas = new Canvas(photo);
            canvas.save();
            // Maps container coordinates back to bitmap pixels: with photoScale 1.08, a mask at
            // view x 540 lands at bitmap x 500.
            canvas.scale(1 / photoScale, 1 / photoScale);
            // Starts at 1, leaving out the first child, and draws only MaskView children, in
            // stacking order.
            for (int i = 1; i < content.getChildCount(); i++) {
                View child = content.getChildAt(i);
                if (child instanceof MaskView) {
                    ((MaskView) child).draw(canvas);
                }
            }
            canvas.restore();

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument 0 is ignored.
            photo.compress(Bitmap.CompressFormat.PNG, 0, outputStream);

            byte[] bytes = outputStream.toByteArray();
            ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes);

            // On success the callback finishes with the stored URI. On the failure callback the
            // user chooses between returning the unedited photo and cancelling.
            ImageStorageComponent.get().getGalleryStorage().storeToGallery(
                    this, inputStream, getIntent().getBooleanExtra(STORE, true),
                    uri1 -> {
                        finishAfterSave(inputStream, outputStream, uri1);
                    }, () -> {
                        showSaveOutOfMemory(inputStream, outputStream);
                    }
            );

            sendStats();
        } catch (OutOfMemoryError error) {
            Statistics.userAction("mask.failedRamMemory");
            finishWithResult(uri);
        }
    }

    private void finishAfterSave(ByteArrayInputStream inputStream, ByteArrayOutputStream outputStream, Uri uri) throws Exception {
        IOUtils.closeQuietly(inputStream);
        IOUtils.closeQuietly(outputStream);
        // The bitmap is recycled only after saving succeeded, right before the activity finishes.
        photo.recycle();

        finishWithResult(uri);
    }

    private void showSaveOutOfMemory(ByteArrayInputStream inputStream, ByteArrayOutputStream outputStream) throws Exception {
        IOUtils.closeQuietly(inputStream);
        IOUtils.closeQuietly(outputStream);
        // Clearing the layers also means a later back press cancels without the confirm dialog.
        deleteAllLayers();
        fab.setEnabled(true);
        new ConfirmDialogVertical()
                .setCaption(L10n.localize("mask_save_out_of_memory"))
                .setPositiveText(L10n.localize("mask_save_out_of_memory_cancel_masks"))
                .setNegativeText(L10n.localize("mask_save_out_of_memory_cancel"))
                .setPositiveAction(this::finishWithOriginalUri)
                .setNegativeAction(this::finishWithCancelResult)
                .show(this);
        Statistics.userAction("mask.failedStorageMemory");
    }

    private void finishWithOriginalUri() {
        finishWithResult(uri);
    }

    /**
     * RESULT_EXTRA holds the edited or fallback URI, while CONTENT_EXTRA always carries the input
     * URI; the two are equal whenever no edit was stored.
     */
    private void finishWithResult(Uri result) {
        Intent intent = new Intent();
        intent.putExtra(CONTENT_EXTRA, uri);
        intent.putExtra(RESULT_EXTRA, result);

        setResult(RESULT_OK, intent);
        finish();
    }

    private void sendStats() {
        int layersCount = layers.size();
        Statistics.userAction("mask.complete");
        // The layer count is reported against the thresholds 0, 1, 3, 5 and 10, both overall and
        // per launch source.
        Statistics.trackWithNumber("user.action", "mask.used", new int[]{0,1,3,5,10}, layersCount);
        Statistics.trackWithNumber("user.action", "mask." + statSourceKey + ".used", new int[]{0,1,3,5,10}, layersCount);
        if (layersCount > 0) {
            // Collects the mask ids in layer order and sends them as the parameters of server
            // command 193; nothing is sent for zero layers.
            Long[] maskIds = new Long[layersCount];
            for (int i = 0; i < layersCount; i++) {
                maskIds[i] = layers.get(i).maskId;
            }
            new Command(193, Components.getCommandQueueComponent())
                    .addParam((Object[]) maskIds)
                    .send();
        }
    }

    private void showTooltip() {
        String preferenceName = "mask_try";
        // A per-key preferences file records whether the tooltip was already shown, so it appears
        // once.
        SharedPreferences prefs = getSharedPreferences("PreferencesSwitcher_" + preferenceName, MODE_PRIVATE);
        boolean needShowTooltip = prefs.getBoolean(preferenceName, true);
        if (!needShowTooltip) {
            return;
        }
        // The flag is written synchronously before showing the tooltip, and a failed write throws
        // instead of risking showing it again.
        if (!prefs.edit().putBoolean(preferenceName, false).commit()) {
            throw new IllegalStateException("commit failed. The class is not thread safe and needs synchronization");
        }
        // Tapping the tooltip performs a click on the add button, which opens the mask chooser.
        ToolTip.Companion.show(addBtn, null, L10n.localize("mask_try_tooltip"), ToolTip.ArrowPosition.BOTTOM, true,
                ToolTip.Companion.getDefaultMaxWidthDp(), v -> clickAddButton(v));
    }
}
