/*
 * Builds the message panel's attachment overlay: buttons for photo, video and gallery plus a
 * four-column grid of recent device media, or a permission stub when access is not granted.
 * Choices go out through IKeyboardOverlayPhotoCallback; a tapped grid item is sent as video or
 * image according to its type, and the overlay is then dismissed. Recent media load asynchronously
 * into RecentImagesAdapter, whose holders fetch thumbnails on the io scheduler. When the
 * permission request succeeds, onRequestPermissionsResult reveals the content and replays the
 * keyboard action through the message panel.
 */
package drug.vokrug.views.keyboardOverlays.impl;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import drug.vokrug.RxUtilsKt;
import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.chat.video.VideoMessagesConfig;
import drug.vokrug.activity.material.main.search.todo.RxUtils;
import drug.vokrug.dagger.Components;
import drug.vokrug.bottomsheet.GalleryService;
import drug.vokrug.uikit.l10n.LocalizedButton;
import drug.vokrug.system.PermissionsManager;
import drug.vokrug.system.chat.AudioMessage;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.utils.keyboard.IKeyboardActionHandler;
import drug.vokrug.views.messagePanel.IMessagePanel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class KeyboardOverlayMedia extends KeyboardOverlayBase {
    private final VideoMessagesConfig videoMessagesConfig;

    /**
     * Request code given to PermissionsManager and matched in onRequestPermissionsResult.
     */
    public static final int FILE_REQUEST_CODE = 38;
    private IKeyboardActionHandler handler;
    private IKeyboardOverlayPhotoCallback callback;
    private PermissionsManager permissionsManager;
    private RecentImagesAdapter adapter;
    private View root;
    private View layoutContent;
    private View layoutPermissionStub;
    private TextView labelEmptyCap;
    public interface IKeyboardOverlayPhotoCallback {
        void takePhoto();
        void takeVideo();
        void chooseFromGallery();
        void sendImage(String path);
        void sendVideo(GalleryService.Media media);
    }

    public KeyboardOverlayMedia(IMessagePanel messagePanel, IKeyboardActionHandler handler, IKeyboardOverlayPhotoCallback callback) {
        super(messagePanel);
        this.handler = handler;
        this.callback = callback;
        // Built before internalGetContentView, which queries it to choose between content and
        // stub.
        permissionsManager = PermissionsManager.build(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.CAMERA)
                .addPermission(Manifest.permission.RECORD_AUDIO)
                .setCaption("permission_caption_external_storage")
                .setText("permission_text_external_storage")
                .setRequestCode(FILE_REQUEST_CODE);
        // Must be set before building the view, which reads its regions to hide the video button
        // and to load recent media.
        videoMessagesConfig = VideoMessagesConfig.get();
        contentView = internalGetContentView();
        setContentView(contentView);
    }

    protected View internalGetContentView() {
        root = LayoutInflater.from(context).inflate(R.layout.keyboard_overlay_photo, null);
        layoutContent = root.findViewById(R.id.layout_content);
        layoutPermissionStub = root.findViewById(R.id.layout_permission_stub);
        // Only one of the content layout and the permission stub is visible at a time.
        if (!permissionsManager.accessGranted()) {
            layoutContent.setVisibility(View.GONE);
            layoutPermissionStub.setVisibility(View.VISIBLE);
        } else {
            layoutContent.setVisibility(View.VISIBLE);
            layoutPermissionStub.setVisibility(View.GONE);
        }
        LocalizedButton popupAllow = (LocalizedButton) root.findViewById(R.id.unified_permissions_panel_button_allow);
        popupAllow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the overlay first, then starts the request; the result arrives in
                // onRequestPermissionsResult.
                dismiss();
                permissionsManager.checkAndRequest();
            }
        });
        labelEmptyCap = (TextView)root.findViewById(R.id.label_empty_cap);
        labelEmptyCap.setText(L10n.localize("auth_photo_empty"));
        // Each tapped item is handed to the callback, after which the overlay closes.
        adapter  = new RecentImagesAdapter(context, new Callback() {
            @Override
            public void mediaSelected(GalleryService.Media media) {
                // type 3 is a video
                if(media.type == 3) {
                    callback.sendVideo(media);
                } else {
                    callback.sendImage(media.path);
                }
                dismiss();
            }
        });
        TextView btnTakePhoto = (TextView) root.findViewById(R.id.btn_take_photo);
        btnTakePhoto.setText(L10n.localize("label_photo"));
        btnTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each action button hides the system keyboard before handing off to the callback.
                messagePanel.dismissSystemKeyboard();
                callback.takePhoto();
            }
        });
        TextView btnTakeVideo = (TextView) root.findViewById(R.id.btn_take_video);
        btnTakeVideo.setText(L10n.localize("label_video"));
        btnTakeVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messagePanel.dismissSystemKeyboard();
                callback.takeVideo();
            }
        });
        // Video recording is offered only when the current user's region is enabled in the
        // video-message config.
        if(!videoMessagesConfig.regions.isEnabled(Components.getCurrentUser().getRegionId())){
            btnTakeVideo.setVisibility(View.GONE);
        }
        TextView btnOpenCamera = (TextView) root.findViewById(R.id.btn_choose_from_gallery);
        btnOpenCamera.setText(L10n.localize("action_gallery"));
        btnOpenCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messagePanel.dismissSystemKeyboard();
                callback.chooseFromGallery();
            }
        });
        RecyclerView recentImages = (RecyclerView) root.findViewById(R.id.recent_images);
        // Four columns, with spacing added by InsetDecorator.
        recentImages.setLayoutManager(new GridLayoutManager(context, 4));
        recentImages.addItemDecoration(new InsetDecorator());
        recentImages.setAdapter(adapter);

        gainRecentImages();

        return root;
    }

    /**
     * Loads recent media unless read-storage permission is denied. In that case the grid stays
     * empty and the empty caption keeps its inflated visibility.
     */
    private void gainRecentImages() {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            return;
        }
        // The same region flag that controls the video button, passed on to recentMedia.
        boolean regionalSupport = videoMessagesConfig.regions.isEnabled(Components.getCurrentUser().getRegionId());
        GalleryService.recentMedia(context, regionalSupport)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // Results are delivered on the main thread because they update the adapter and
                    // the label. The caption shows only when the list came back empty, and errors
                    // go to LOG_THROWABLE.
                    adapter.addAll(list);
                    labelEmptyCap.setVisibility(list.size() == 0? View.VISIBLE: View.GONE);
                }, RxUtilsKt.LOG_THROWABLE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults, FragmentActivity activity) {
        // Handles only this overlay's request code, and only with a non-empty result array.
        if (requestCode == FILE_REQUEST_CODE && grantResults.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                // The first denied permission stops the handling: the manager checks for a
                // permanent block and the content stays hidden.
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    permissionsManager.checkPermanentBlockNotification(activity, permissions[i]);
                    return;
                }
            }
            // Reached only when all permissions were granted: the stub is swapped for the content
            // and the keyboard action is rerun through the panel.
            layoutContent.setVisibility(View.VISIBLE);
            layoutPermissionStub.setVisibility(View.GONE);
            if (messagePanel != null) {
                messagePanel.performKeyboardAction(handler);
            }
        }
    }

    public interface Callback {
        public void mediaSelected(GalleryService.Media media);
    }

    /**
     * Holds an append-only list of media, and holders look up items by adapter position.
     */
    public class RecentImagesAdapter extends RecyclerView.Adapter<RecentImagesAdapter.VH> {
        final List<GalleryService.Media> recentMedia = new ArrayList<>();
        final Context ctx;
        final Callback cb;

        private final LayoutInflater viewFactory;

        RecentImagesAdapter(Context ctx, Callback cb){
            this.ctx = ctx; this.cb = cb;
            viewFactory = LayoutInflater.from(ctx);
        }

        public VH onCreateViewHolder(ViewGroup parent, int viewType){
            return new VH(viewFactory.inflate(R.layout.keyboard_photo_recent_images_item, parent, false));
        }

        public void onBindViewHolder(VH vh, int position) {
            vh.bind(recentMedia.get(position));
        }

        public int getItemCount() { return recentMedia.size();  }

        class VH extends RecyclerView.ViewHolder {
            final ImageView img;
            final TextView info;

            private GalleryService.Media media;
            private Disposable subscription;

            public VH(View v) { super(v);
                img = (ImageView) v.findViewById(R.id.img);
                img.setOnClickListener(clicked -> {
                    // Looks up the item by the holder's position at click time rather than at bind
                    // time.
                    GalleryService.Media media = recentMedia.get(getPosition());
                    cb.mediaSelected(media);
                });
                info = (TextView) v.findViewById(R.id.info);
            }

            public void bind(GalleryService.Media media){
                try {
                    // Reloads the thumbnail only for a different Media object, compared by
                    // identity. Any pending load is disposed first, so a late result cannot
                    // overwrite a recycled holder's image.
                    if(this.media != media) {
                        if(subscription != null) subscription.dispose();

                        subscription = GalleryService.getMediaThumbnail(ctx.getContentResolver(), media, 1)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(img::setImageBitmap, RxUtilsKt.LOG_THROWABLE);
                    }

                    // type 3 is a video
                    if(media.type == 3) {
                        info.setVisibility(View.VISIBLE);
                        info.setText(AudioMessage.getDurationText(media.duration));
                    } else {
                        info.setVisibility(View.GONE);
                    }
                }catch (Exception| OutOfMemoryError e){
                    CrashCollector.logException(e);
                }finally {
                    // Recorded even when loading failed, so rebinding the same object does not
                    // retry the thumbnail.
                    this.media = media;
                }
            }
        }

        public void addAll(List<GalleryService.Media> list) {
            // Nulls are skipped, the rest are appended, and the whole list is refreshed.
            for(GalleryService.Media m: list) if(m != null) recentMedia.add(m);
            notifyDataSetChanged();
        }
    }

    private class InsetDecorator extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // 2 dp on every side, so neighbouring cells sit 4 dp apart and outer edges are inset
            // by 2 dp.
            int dp = Utils.dp(2, context);
            outRect.top = outRect.bottom = outRect.left = outRect.right = dp;
        }
    }
}
