/*
 * Shows a sheet with optional header labels, a horizontal strip of recent gallery images and two
 * buttons, and reports the user's choice through Callback before dismissing. create builds and
 * shows the sheet, and initContent binds the views that inflateContent provides. Recent images are
 * loaded only when read-storage permission is not denied, and they are added to the strip on the
 * main thread. The gallery button sends the selected images if there are any; otherwise it asks
 * the callback to open the gallery.
 */
package drug.vokrug.bottomsheet;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import drug.vokrug.hacks.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RecentImagesBottomSheet extends BottomSheet {

    /**
     * The constructor's context, used for loading images and sizing insets; initContent uses its
     * own local ctx taken from the content view.
     */
    private final Context ctx;
    protected final Callback callback;
    private final boolean allowMultiChoice;

    private final String header;
    private final String subHeader;

    private final String l10nMakePhoto;
    private final String l10nChooseFromGallery;

    private TextView labelHeader;
    private TextView labelSubHeader;
    private RecyclerView recentGalleryImages;
    private RecentImagesAdapter adapter;
    protected TextView btnTakePhoto;
    private TextView btnChooseFromGallery;

    protected RecentImagesBottomSheet(Context context, Callback callback, boolean allowMultipleChoice,
                                      String l10nMakePhoto, String l10nChooseFromGallery,
                                      @Nullable String header, @Nullable String subHeader) {
        super(context);
        this.ctx = context;
        this.callback = callback;
        this.allowMultiChoice = allowMultipleChoice;
        this.header = header;
        this.subHeader = subHeader;
        this.l10nMakePhoto = l10nMakePhoto;
        this.l10nChooseFromGallery = l10nChooseFromGallery;
    }

    /**
     * Returns the sheet after show() has already been called on it.
     */
    @NotNull
    public static BottomSheet create(Activity activity, Callback callback,
                                     boolean allowMultipleChoice, String l10nMakePhoto,
                                     String l10nChooseFromGallery,
                                     @Nullable String header, @Nullable String subHeader) {
        BottomSheet sheet = new RecentImagesBottomSheet(activity, callback, allowMultipleChoice,
                l10nMakePhoto, l10nChooseFromGallery, header, subHeader);
        sheet.show();
        return sheet;
    }

    @Override
    protected View inflateContent(LayoutInflater inflater, ViewGroup container) {
        // With attachToRoot the layout goes into the container, which is then searched for the
        // panel view.
        inflater.inflate(R.layout.bs_recent_images, container, true);
        return container.findViewById(R.id.panel);
    }

    @Override
    protected void initContent(View content) {
        final Context ctx = content.getContext();

        labelHeader = (TextView) content.findViewById(R.id.label_header);
        // A null or empty header hides its label instead of showing blank text.
        if (header != null && !header.isEmpty()) {
            labelHeader.setText(header);
        } else {
            labelHeader.setVisibility(View.GONE);
        }

        labelSubHeader = (TextView) content.findViewById(R.id.label_subheader);
        if (subHeader != null && !subHeader.isEmpty()) {
            labelSubHeader.setText(subHeader);
        } else {
            labelSubHeader.setVisibility(View.GONE);
        }

        // Picking a single image sends a one-item list and closes the sheet; multi-selection
        // counts are ignored here.
        adapter = new RecentImagesAdapter(ctx, new RecentImagesAdapter.Callback() {
            @Override
            public void singleImageSelected(String path) {
                List<String> listPhoto = Collections.singletonList(path);
                callback.sendImages(listPhoto);
                dismiss();
            }

            @Override
            public void imagesSelected(int count) {

            }
        }, allowMultiChoice);

        recentGalleryImages = (RecyclerView) content.findViewById(R.id.recent_images);
        recentGalleryImages.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false));
        recentGalleryImages.addItemDecoration(new InsetDecorator());
        recentGalleryImages.setAdapter(adapter);

        btnTakePhoto = (TextView) content.findViewById(R.id.btn_take_photo);
        btnTakePhoto.setText(l10nMakePhoto);
        btnTakePhoto.setOnClickListener(v -> {
            callback.takePhoto();
            dismiss();
        });

        btnChooseFromGallery = (TextView) content.findViewById(R.id.btn_choose_from_gallery);
        btnChooseFromGallery.setText(l10nChooseFromGallery);
        // Selected strip images are sent directly; with none selected, the callback opens the full
        // gallery instead.
        btnChooseFromGallery.setOnClickListener(v -> {
            ArrayList<String> files = adapter.getSelectedImages();
            if (files.size() == 0) {
                callback.chooseFromGallery();
            } else {
                callback.sendImages(files);
            }
            dismiss();
        });

        gainRecentImages();
    }

    /**
     * When permission is denied, the strip stays empty. A failed load leaves it unchanged, because
     * the error handler does nothing.
     */
    protected void gainRecentImages() {
        int permission = ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        if (permission == PackageManager.PERMISSION_DENIED){
            return;
        }
        GalleryService.recentImages(ctx)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(files -> adapter.addAll(files), throwable -> { });
    }

    /**
     * Receives the sheet's outcome; each button and each single image pick calls one method and
     * then dismisses.
     */
    public interface Callback {
        void takePhoto();
        void chooseFromGallery();
        void sendImages(List<String> images);
    }

    /**
     * Gives each item 8 dp gaps: a full space at the outer edges and half a space on each side
     * between items. For example, at density 2, space is 16 px: the first item gets 16 on the left
     * and 8 on the right, so two neighbours together make a 16 px gap.
     */
    public class InsetDecorator extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect,
                                   View view,
                                   RecyclerView parent,
                                   RecyclerView.State state) {
            final int space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, ctx.getResources().getDisplayMetrics());
            final RecyclerView.ViewHolder vh = parent.getChildViewHolder(view);
            final int pos = vh.getAdapterPosition();
            if (pos == 0) {
                outRect.left = space;
                outRect.right = space / 2;
            } else if (pos == adapter.getItemCount() - 1) {
                outRect.right = space;
                outRect.left = space / 2;
            } else {
                outRect.right = outRect.left = space / 2;
            }
        }

    }

}
