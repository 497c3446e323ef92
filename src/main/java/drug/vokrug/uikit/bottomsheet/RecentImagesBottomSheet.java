/*
 * Bottom sheet that offers recent gallery images in a horizontal strip, plus buttons to take a
 * photo or open the gallery. It reports the user's choice through Callback and then dismisses
 * itself. create() constructs and shows it, and the inflateContent and initContent overrides bind
 * the labels, adapter and buttons, then start loading with gainRecentImages(). Recent images
 * arrive asynchronously from GalleryService and are appended to the adapter on the main thread.
 * Tapping one image sends it at once; the gallery button either sends the images selected in the
 * adapter or asks for the gallery when none are selected.
 */
package drug.vokrug.uikit.bottomsheet;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import drug.vokrug.uikit.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecentImagesBottomSheet extends BottomSheet {

    public interface Callback {
        void sendImages(List<String> images);

        void takePhoto();

        void chooseFromGallery();
    }

    private final Context ctx;
    protected final Callback callback;
    private final boolean allowMultiChoice;
    private final String l10nMakePhoto;
    private final String l10nChooseFromGallery;
    private final String header;
    private final String subHeader;

    @Nullable
    private RecentImagesAdapter adapter;

    @Nullable
    private RecyclerView recentGalleryImages;
    @Nullable
    protected TextView btnTakePhoto;
    @Nullable
    private TextView btnChooseFromGallery;
    @Nullable
    private TextView labelHeader;
    @Nullable
    private TextView labelSubHeader;

    protected RecentImagesBottomSheet(Context ctx, Callback callback,
                                      boolean allowMultiChoice,
                                      String l10nMakePhoto,
                                      String l10nChooseFromGallery,
                                      String header,
                                      String subHeader) {
        super(ctx);
        this.ctx = ctx;
        this.callback = callback;
        this.allowMultiChoice = allowMultiChoice;
        this.header = header;
        this.subHeader = subHeader;
        this.l10nMakePhoto = l10nMakePhoto;
        this.l10nChooseFromGallery = l10nChooseFromGallery;
    }

    public static BottomSheet create(Activity ctx, Callback callback,
                                     boolean allowMultiChoice,
                                     String l10nMakePhoto,
                                     String l10nChooseFromGallery,
                                     String header, String subHeader) {
        BottomSheet bottomSheet = new RecentImagesBottomSheet(ctx, callback, allowMultiChoice, l10nMakePhoto, l10nChooseFromGallery, header, subHeader);
        bottomSheet.show();

        return bottomSheet;
    }

    @Override
    public View inflateContent(LayoutInflater inflater, ViewGroup container) {
        inflater.inflate(R.layout.bottomsheet_recent_images, container, true);
        // The layout is attached straight to the container, so the panel is looked up there and
        // returned as the sheet's content view.
        return container.findViewById(R.id.panel);
    }

    @Override
    public void initContent(View view) {
        Context ctx = view.getContext();
        labelHeader = view.findViewById(R.id.label_header);
        // A null or empty header hides its label entirely instead of leaving a blank line; the
        // subheader below follows the same rule.
        if (header != null && !header.isEmpty()) {
            labelHeader.setText(header);
        } else {
            labelHeader.setVisibility(View.GONE);
        }

        labelSubHeader = view.findViewById(R.id.label_subheader);
        if (subHeader != null && !subHeader.isEmpty()) {
            labelSubHeader.setText(subHeader);
        } else {
            labelSubHeader.setVisibility(View.GONE);
        }

        adapter = new RecentImagesAdapter(ctx, new RecentImagesAdapter.Callback() {
            @Override
            public void singleImageSelected(String image) {
                List<String> images = Collections.singletonList(image);
                callback.sendImages(images);
                dismiss();
            }

            @Override
            public void imagesSelected(int count) {
            }
        }, allowMultiChoice);

        recentGalleryImages = view.findViewById(R.id.recent_images);
        recentGalleryImages.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false));
        recentGalleryImages.addItemDecoration(new InsetDecorator());
        recentGalleryImages.setAdapter(adapter);

        btnTakePhoto = view.findViewById(R.id.btn_take_photo);
        btnTakePhoto.setText(l10nMakePhoto);
        btnTakePhoto.setOnClickListener(clickedView -> {
            callback.takePhoto();
            dismiss();
        });

        btnChooseFromGallery = view.findViewById(R.id.btn_choose_from_gallery);
        btnChooseFromGallery.setText(l10nChooseFromGallery);
        // This button doubles as a send button. With nothing selected it asks for the gallery,
        // otherwise it sends the selected images, and in both cases the sheet closes.
        btnChooseFromGallery.setOnClickListener(clickedView -> {
            ArrayList<String> images = adapter.getSelectedImages();
            if (images.size() == 0) {
                callback.chooseFromGallery();
            } else {
                callback.sendImages(images);
            }
            dismiss();
        });

        gainRecentImages();
    }

    protected void gainRecentImages() {
        // Without read access to storage, loading is skipped and the strip stays empty; the
        // take-photo and gallery buttons still work.
        if (ActivityCompat.checkSelfPermission(getContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            return;
        }
        GalleryService.recentImages(ctx)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(recentImages -> adapter.addAll(recentImages), throwable -> { });
    }

    public class InsetDecorator extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // 8 dp converted to pixels; at a display density of 2 this is 16 px.
            int offset = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 8, ctx.getResources().getDisplayMetrics());
            int position = parent.getChildViewHolder(view).getAdapterPosition();
            // Outer edges get the full offset and inner edges half of it, so adjacent items sit
            // one full offset apart. At 16 px, the first item gets left 16 and right 8, middle
            // items get 8 and 8, and the last gets 8 and 16. A lone item takes the first branch.
            if (position == 0) {
                outRect.left = offset;
                outRect.right = offset / 2;
            } else if (position == adapter.getItemCount() - 1) { // last position
                outRect.right = offset;
                outRect.left = offset / 2;
            } else {
                outRect.right = outRect.left = offset / 2;
            }
        }
    }
}
