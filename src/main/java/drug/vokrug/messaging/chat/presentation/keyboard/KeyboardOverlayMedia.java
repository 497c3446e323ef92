/*
 * Builds the chat keyboard overlay for attaching media: camera, video and gallery buttons above a
 * four-column grid of recent images and, in some regions, videos. Storage, camera and audio
 * permissions are requested as a group under one request code; without them a permission stub
 * replaces the content, and the result handler later reveals the content or, for a
 * gallery-restricted chat, goes straight to the camera. Recent media load asynchronously from the
 * gallery service into an inner adapter, whose tiles send the chosen item through the owner's
 * callback and close the overlay. Thumbnails load per view holder, and a holder cancels its
 * pending load when it is rebound to other media.
 */
package drug.vokrug.messaging.chat.presentation.keyboard;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import drug.vokrug.ContextUtilsKt;
import drug.vokrug.ICommonNavigator;
import drug.vokrug.L10n;
import drug.vokrug.RxUtilsKt;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.messaging.R;
import drug.vokrug.messaging.video.VideoMessagesConfig;
import drug.vokrug.permissions.PermissionsManager;
import drug.vokrug.text.domain.ITextUseCases;
import drug.vokrug.uikit.KeyboardUtils;
import drug.vokrug.uikit.bottomsheet.GalleryService;
import drug.vokrug.uikit.bottomsheet.Media;
import drug.vokrug.uikit.bottomsheet.MediaType;
import drug.vokrug.uikit.widget.keyboard.IKeyboardActionHandler;
import drug.vokrug.uikit.widget.keyboard.IKeyboardOverlay;
import drug.vokrug.uikit.widget.keyboard.KeyboardOverlayBase;
import drug.vokrug.uikit.widget.keyboard.MessagePanel;
import drug.vokrug.user.IUserUseCases;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class KeyboardOverlayMedia extends KeyboardOverlayBase {

    /**
     * Passed to the permission manager and checked again in onRequestPermissionsResult, so both
     * must stay in step.
     */
    public static final int FILE_REQUEST_CODE = 38;

    /**
     * Used by the recent-media adapter to report which tile was tapped.
     */
    public interface Callback {
        void mediaSelected(Media m);
    }

    public interface IKeyboardOverlayMediaCallback {
        void chooseFromGallery();
        void takePhoto();
        void takeVideo();
        void sendImage(@NonNull Uri uri);
        void sendVideo(@NonNull Media media);
    }

    /**
     * Replayed through the message panel once permissions are granted, so the overlay action runs
     * again with access available.
     */
    private IKeyboardActionHandler handler;
    private IKeyboardOverlayMediaCallback callback;
    private RecentImagesAdapter adapter;

    private TextView labelEmptyCap;

    private ITextUseCases textUseCases;
    private IUserUseCases userUseCases;
    @Nullable
    private ICommonNavigator commonNavigator;
    /**
     * When set, granting permissions skips the grid and opens the camera directly.
     */
    private boolean isGalleryRestricted;

    private PermissionsManager permissionsManager;
    private View root;
    private View layoutContent;
    private View layoutPermissionStub;
    private VideoMessagesConfig videoMessagesConfig;

    public KeyboardOverlayMedia(MessagePanel messagePanel, IKeyboardActionHandler handler, IKeyboardOverlayMediaCallback callback,
                                ITextUseCases textUseCases, IUserUseCases userUseCases, ICommonNavigator commonNavigator,
                                boolean isGalleryRestricted) {
        super(messagePanel);
        this.handler = handler;
        this.callback = callback;
        this.textUseCases = textUseCases;
        this.userUseCases = userUseCases;
        this.commonNavigator = commonNavigator;
        this.isGalleryRestricted = isGalleryRestricted;
        permissionsManager = PermissionsManager
                .build(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.CAMERA)
                .addPermission(Manifest.permission.RECORD_AUDIO)
                .setRequestCode(FILE_REQUEST_CODE);
        videoMessagesConfig = VideoMessagesConfig.get();
        contentView = internalGetContentView();
        setContentView(contentView);
    }

    /**
     * Returns this overlay after starting a permission request, and null once the photo flow has
     * been handed to the callback.
     */
    public IKeyboardOverlay takePhoto() {
        if (!permissionsManager.accessGranted()) {
            permissionsManager.checkAndRequest();
            return this;
        }
        callback.takePhoto();
        return null;
    }

    protected View internalGetContentView() {

        root = LayoutInflater.from(context).inflate(R.layout.keyboard_overlay_photo, null);
        layoutContent = root.findViewById(R.id.layout_content);
        layoutPermissionStub = root.findViewById(R.id.layout_permission_stub);

        KeyboardUtils.addAdditionalPadding(root, context);

        // The stub and the content are mutually exclusive; only one of the two is visible.
        if (!permissionsManager.accessGranted()) {
            layoutContent.setVisibility(View.GONE);
            layoutPermissionStub.setVisibility(View.VISIBLE);
        } else {
            layoutContent.setVisibility(View.VISIBLE);
            layoutPermissionStub.setVisibility(View.GONE);
        }

        Button btnRequestPermissions = root.findViewById(R.id.btn_request_permissions);
        btnRequestPermissions.setOnClickListener(view -> {
            // Dismissed before requesting, so the system permission dialog is not shown over the
            // open overlay.
            dismiss();
            permissionsManager.checkAndRequest();
        });

        labelEmptyCap = root.findViewById(R.id.label_empty_cap);
        labelEmptyCap.setText(L10n.localize("auth_photo_empty"));

        // A tapped video goes to sendVideo with the whole Media, anything else to sendImage with
        // just its Uri; the overlay closes either way.
        adapter = new RecentImagesAdapter(context, media -> {
            if (media.getType() == MediaType.VIDEO) {
                callback.sendVideo(media);
            } else {
                callback.sendImage(media.getUri());
            }
            dismiss();
        });

        TextView takePhotoButton = root.findViewById(R.id.btn_take_photo);
        takePhotoButton.setText(L10n.localize("label_photo"));
        takePhotoButton.setOnClickListener(view -> {
            messagePanel.dismissSystemKeyboard();
            callback.takePhoto();
        });

        TextView takeVideoButton = root.findViewById(R.id.btn_take_video);
        takeVideoButton.setText(L10n.localize("label_video"));
        takeVideoButton.setOnClickListener(view -> {
            messagePanel.dismissSystemKeyboard();
            callback.takeVideo();
        });
        // Uses the same region check as gainRecentImages, so the video button and video thumbnails
        // appear or hide together.
        if (!videoMessagesConfig.regions.isEnabled(userUseCases.getExtendedCurrentUser().getRegionCode())) {
            takeVideoButton.setVisibility(View.GONE);
        }

        TextView chooseFromGalleryButton = root.findViewById(R.id.btn_choose_from_gallery);
        chooseFromGalleryButton.setText(L10n.localize("action_gallery"));
        chooseFromGalleryButton.setOnClickListener(view -> {
            messagePanel.dismissSystemKeyboard();
            callback.chooseFromGallery();
        });

        RecyclerView cameraImagesView = root.findViewById(R.id.recent_images);
        // Four columns with a uniform inset on every side, so neighbouring tiles end up with twice
        // the inset between them.
        cameraImagesView.setLayoutManager(new GridLayoutManager(context, 4));
        cameraImagesView.addItemDecoration(new InsetDecorator());
        cameraImagesView.setAdapter(adapter);

        gainRecentImages();

        return root;
    }

    private class InsetDecorator extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // With a context the inset is 2dp converted to pixels; without one it falls back to 2
            // raw pixels.
            int value = context != null ? ContextUtilsKt.dp(context, 2) : 2;
            outRect.bottom = value;
            outRect.right = value;
            outRect.top = value;
            outRect.left = value;
        }
    }

    /**
     * Loads recent gallery media into the adapter and shows the empty label when nothing came
     * back.
     */
    private void gainRecentImages() {

        // Only read access to storage is checked here; when it is denied the grid stays empty and
        // the empty label is left as it is.
        if (ActivityCompat.checkSelfPermission(context,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            return;
        }
        // Videos are requested only in regions enabled by the video message config.
        boolean containsVideos = videoMessagesConfig.regions.isEnabled(userUseCases.getExtendedCurrentUser().getRegionCode());
        List<MediaType> mediaTypes = new ArrayList<MediaType>();
        mediaTypes.add(MediaType.IMAGE);
        if (containsVideos) {
            mediaTypes.add(MediaType.VIDEO);
        }
        // The subscription is added to the overlay's subscriptions, and results are delivered on
        // the main thread because they touch views.
        subscriptions.add(GalleryService.media(context, 20, mediaTypes)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            adapter.addAll(response);
                            // An empty response, for example a gallery with no images, shows the
                            // empty label; any items hide it.
                            labelEmptyCap.setVisibility(response.size() == 0 ? View.VISIBLE : View.GONE);
                        }, RxUtilsKt.LOG_THROWABLE)
        );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, FragmentActivity context) {
        // Results for other request codes, or an empty result array from a cancelled request, are
        // ignored.
        if (requestCode == FILE_REQUEST_CODE && grantResults.length > 0) {
            boolean permissionDenied = false;
            for (int i = 0; i < grantResults.length; i++) {
                // Stops at the first denied permission: only that permission gets the block
                // notification, and the view stays on the stub.
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    if (commonNavigator != null) {
                        commonNavigator.checkPermanentBlockNotification(context, "permission_caption_external_storage",
                                "permission_text_external_storage", permissions[i]);
                    }
                    permissionDenied = true;
                    break;
                }
            }

            if (!permissionDenied) {
                if (isGalleryRestricted) {
                    // The current overlay is dismissed first, then takePhoto runs with permissions
                    // now granted and hands off to the camera.
                    messagePanel.dismissCurrentOverlay();
                    takePhoto();
                    return;
                }

                layoutContent.setVisibility(View.VISIBLE);
                layoutPermissionStub.setVisibility(View.GONE);
                if (messagePanel != null) {
                    messagePanel.performKeyboardAction(handler);
                }
            }
        }
    }

    /**
     * Holds recent media in arrival order; entries are only appended, so a second load adds to the
     * list rather than replacing it.
     */
    public class RecentImagesAdapter extends RecyclerView.Adapter<RecentImagesAdapter.VH> {

        final List<Media> recentMedia = new ArrayList<>();

        final Context ctx;
        final Callback cb;

        private final LayoutInflater viewFactory;

        RecentImagesAdapter(Context ctx, Callback cb) {
            this.ctx = ctx;
            this.cb = cb;
            this.viewFactory = LayoutInflater.from(ctx);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VH(viewFactory.inflate(R.layout.view_gallery_media, parent, false));
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            holder.bind(recentMedia.get(position));
        }

        @Override
        public int getItemCount() {
            return recentMedia.size();
        }

        public void addAll(List<Media> response) {
            for (Media media : response) {
                // Null entries are dropped, so positions in the grid match only real media.
                if (media != null) {
                    recentMedia.add(media);
                }
            }

            notifyDataSetChanged();
        }

        class VH extends RecyclerView.ViewHolder {

            final ImageView img;
            final TextView info;
            private final View select;

            private Media media;

            private Disposable subscription;

            public VH(View itemView) {
                super(itemView);

                img = itemView.findViewById(R.id.img);
                img.setOnClickListener(v -> {
                    // The position is read when the tile is tapped, not captured at bind time, so
                    // it follows the holder after recycling.
                    Media media = recentMedia.get(getPosition());
                    cb.mediaSelected(media);
                });
                info = itemView.findViewById(R.id.info);

                select = itemView.findViewById(R.id.select);
            }

            public void bind(Media media) {
                try {
                    // Compares by reference: rebinding the same Media object keeps the current
                    // thumbnail and does not start a new load.
                    if (this.media != media) {

                        if (subscription != null) {
                            // Cancelling the previous load keeps a slow thumbnail for old media
                            // from landing on a holder that now shows different media.
                            subscription.dispose();
                        }

                        subscription = GalleryService
                                .getMediaThumbnail(ctx.getContentResolver(), media.getType(), 1, media.getId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(bitmap -> {
                                    img.setImageBitmap(bitmap);
                                    // Below API level 29 the thumbnail is rotated by the media's
                                    // stored angle; from 29 up no rotation is applied.
                                    if (Build.VERSION.SDK_INT < 29) {
                                        img.setRotation(media.getAngle());
                                    }
                                }, RxUtilsKt.LOG_THROWABLE);
                    }

                    if (media.getType() == MediaType.VIDEO) {
                        info.setVisibility(View.VISIBLE);
                        info.setText(textUseCases.getDurationText(media.getDuration()));
                    } else {
                        info.setVisibility(View.GONE);
                    }

                    select.setVisibility(View.GONE);

                } catch (Exception | OutOfMemoryError e) {
                    CrashCollector.logException(e);
                } finally {
                    // Runs even after a failure, so the same Media object will not start another
                    // load on a later bind.
                    this.media = media;
                }
            }
        }
    }
}
