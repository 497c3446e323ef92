/*
 * Shows a keyboard overlay from which the user can send a recent gallery image, take a photo or
 * open the gallery, behind a storage-and-camera permission gate. The constructor builds the
 * permission manager before inflating the layout, because inflation asks it whether access is
 * granted to choose between the content and the permission stub. Recent image paths arrive
 * asynchronously from GalleryService, are observed on the main thread and fill a horizontal
 * RecyclerView; tapping one passes its path to the callback and dismisses the overlay. When a
 * permission request carrying this overlay's code comes back with every entry granted, the stub is
 * swapped for the content and the handler is passed to the message panel's performKeyboardAction.
 */
package drug.vokrug.views.keyboardOverlays.impl;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.bottomsheet.GalleryService;
import drug.vokrug.uikit.l10n.LocalizedButton;
import drug.vokrug.system.PermissionsManager;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.utils.keyboard.IKeyboardActionHandler;
import drug.vokrug.views.messagePanel.IMessagePanel;
import drug.vokrug.views.square.SquareImageView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;

public class KeyboardOverlayPhoto extends KeyboardOverlayBase {

    private RecentImagesAdapter adapter;
    private IKeyboardActionHandler handler;
    private IKeyboardOverlayPhotoCallback callback;
    private TextView labelEmptyCap;

    private PermissionsManager permissionsManager;
    /**
     * Tags the permission request built below; onRequestPermissionsResult ignores results carrying
     * any other code.
     */
    public final static int FILE_REQUEST_CODE = 38;

    private View root;
    private View layoutContent;
    private View layoutPermissionStub;

    public KeyboardOverlayPhoto(IMessagePanel messagePanel, IKeyboardActionHandler handler, IKeyboardOverlayPhotoCallback callback) {
        super(messagePanel);
        this.handler = handler;
        this.callback = callback;

        // Must be assigned before internalGetContentView runs, since that method calls
        // permissionsManager.accessGranted(); write storage and camera are requested together
        // under one caption and text.
        permissionsManager = PermissionsManager.build(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.CAMERA)
                .setCaption("permission_caption_external_storage")
                .setText("permission_text_external_storage")
                .setRequestCode(FILE_REQUEST_CODE);

        // contentView is inherited from KeyboardOverlayBase; the inflated root is both kept in it
        // and installed as the overlay's view.
        contentView = internalGetContentView();
        setContentView(contentView);
    }

    protected View internalGetContentView() {
        root = LayoutInflater.from(context).inflate(R.layout.keyboard_overlay_photo, null);

        layoutContent        = root.findViewById(R.id.layout_content);
        layoutPermissionStub = root.findViewById(R.id.layout_permission_stub);
    
        // Visibility is chosen once, at inflation; afterwards only a fully granted result in
        // onRequestPermissionsResult switches the two layouts.
        if (!permissionsManager.accessGranted()) {
            layoutContent.setVisibility(View.GONE);
            layoutPermissionStub.setVisibility(View.VISIBLE);
        } else {
            layoutContent.setVisibility(View.VISIBLE);
            layoutPermissionStub.setVisibility(View.GONE);
        }
    
        Button btnAllow = (LocalizedButton) root.findViewById(R.id.unified_permissions_panel_button_allow);
        btnAllow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overlay is dismissed first, and only then is the system permission dialog
                // requested.
                dismiss();
                permissionsManager.checkAndRequest();
            }
        });

        labelEmptyCap = (TextView) root.findViewById(R.id.label_empty_cap);
        labelEmptyCap.setText(L10n.localize("auth_photo_empty"));

        // Selecting a thumbnail sends its path through the outer callback and then closes the
        // overlay.
        adapter = new RecentImagesAdapter(context, new Callback() {
            @Override
            public void imageSelected(String filePath) {
                callback.sendImage(filePath);
                dismiss();
            }
        });

        TextView btnTakePhoto = (TextView) root.findViewById(R.id.btn_take_photo);
        btnTakePhoto.setText(L10n.localize("recent_images_bottom_sheet_take_photo"));
        btnTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.takePhoto();
            }
        });

        TextView btnChooseFromGallery = (TextView) root.findViewById(R.id.btn_choose_from_gallery);
        btnChooseFromGallery.setText(L10n.localize("action_gallery"));
        btnChooseFromGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.chooseFromGallery();
            }
        });

        RecyclerView recentGalleryImages = (RecyclerView) root.findViewById(R.id.recent_images);
        recentGalleryImages.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recentGalleryImages.addItemDecoration(new InsetDecorator());
        recentGalleryImages.setAdapter(adapter);

        // Runs last because its onNext writes to both adapter and labelEmptyCap, which must
        // already exist.
        gainRecentImages();

        return root;
    }

    protected void gainRecentImages() {
        // Checks READ_EXTERNAL_STORAGE rather than the two permissions the manager requests, and
        // treats any result other than PERMISSION_DENIED as access; when denied nothing is loaded
        // and labelEmptyCap keeps its layout visibility.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED) {
            GalleryService
                    .recentImages(context)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<String>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(List<String> response) {
                    // addAll appends to whatever is already held; the empty label shows only when
                    // the delivered list has zero entries.
                    adapter.addAll(response);
                    labelEmptyCap.setVisibility(response.size() == 0 ? View.VISIBLE : View.GONE);
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults, FragmentActivity activity) {
        // An empty grantResults array, as for a cancelled request, leaves everything unchanged;
        // the first denied entry triggers the permanent-block check for that permission and
        // returns, so the stub stays visible.
        if (requestCode == FILE_REQUEST_CODE && grantResults.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                int permissionCheck = grantResults[i];
                if (permissionCheck == PackageManager.PERMISSION_DENIED) {
                    permissionsManager.checkPermanentBlockNotification(activity, permissions[i]);
                    return;
                }
            }
            layoutContent.setVisibility(View.VISIBLE);
            layoutPermissionStub.setVisibility(View.GONE);

            if (messagePanel != null) {
                messagePanel.performKeyboardAction(handler);
            }
        }
    }

    public class RecentImagesAdapter extends RecyclerView.Adapter<RecentImagesAdapter.VH> {

        /**
         * Holds one Item per non-null path, in the order received; positions index straight into
         * this list.
         */
        final List<Item>    recentImages = new ArrayList<>();
        final Context       ctx;
        final Callback      cb;

        private final LayoutInflater viewFactory;

        public RecentImagesAdapter(Context ctx, Callback cb) {
            this.ctx = ctx;
            this.cb  = cb;
            viewFactory = LayoutInflater.from(ctx);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VH(viewFactory.inflate(R.layout.keyboard_photo_recent_images_item, parent, false));
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            holder.bind(recentImages.get(position));
        }

        @Override
        public int getItemCount() {
            return recentImages.size();
        }

        /**
         * Null paths are skipped, so for the input [a, null, b] two items are added; the whole
         * list is then redrawn.
         */
        public void addAll(List<String> response) {
            for (String s : response) {
                if (s != null) {
                    recentImages.add(new Item(s));
                }
            }
            notifyDataSetChanged();
        }

        class Item {
            final String image;

            Item(String image) {
                this.image = image;
            }
        }

        class VH extends RecyclerView.ViewHolder {

            final SquareImageView img;

            public VH(View itemView) {
                super(itemView);
                img = (SquareImageView) itemView.findViewById(R.id.img);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens, so a recycled holder
                        // reports the item it is currently bound to.
                        Item item = recentImages.get(getPosition());
                        cb.imageSelected(item.image);
                    }
                });
            }

            public void bind(Item path) {
                try {
                    // The thumbnail is decoded synchronously while binding; any exception or
                    // OutOfMemoryError is logged and the image view is left unchanged, so a
                    // recycled view can keep its earlier bitmap.
                    Bitmap image = GalleryService.getThumbnail(ctx.getContentResolver(), path.image, 1);
                    img.setImageBitmap(image);
                } catch (Exception | OutOfMemoryError e) {
                    CrashCollector.logException(e);
                }
            }
        }
    }

    private class InsetDecorator extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Twelve density-independent pixels are converted to pixels on each call; at density
            // 2.0, dip12 is 24, so the first item gets 24 left and 12 right, middle items 12 on
            // each side (24 between neighbours), and the last item 12 left and 24 right.
            int dip12 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
            final int position = parent.getChildViewHolder(view).getAdapterPosition();
            // A list of one item takes this branch, giving it the first-item insets; a position of
            // -1, as during removal, falls through to the middle case.
            if (position == 0)  {
                outRect.left = dip12;
                outRect.right = dip12 / 2;
            } else if (position == adapter.getItemCount() - 1) {
                outRect.right = dip12;
                outRect.left = dip12 / 2;
            } else {
                outRect.left = dip12 / 2;
                outRect.right = dip12 / 2;
            }
            outRect.top = dip12;
            outRect.bottom = dip12;
        }
    }

    /**
     * Implemented by the owner of the overlay; each method is called only after the overlay has
     * been dismissed.
     */
    public interface IKeyboardOverlayPhotoCallback {

        void sendImage(String filePath);

        void takePhoto();

        void chooseFromGallery();
    }

    /**
     * Bridges the adapter's thumbnail taps back to the overlay, which forwards them to
     * IKeyboardOverlayPhotoCallback.sendImage.
     */
    public interface Callback {
        void imageSelected(String filePath);
    }
}
