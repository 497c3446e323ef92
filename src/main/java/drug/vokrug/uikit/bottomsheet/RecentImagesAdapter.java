/*
 * Shows media appended through addAll as square thumbnails; each holder loads its image with
 * RxJava and reports taps to the Callback. The selection is one set of uri strings shared by every
 * holder. A tap changes it and redraws only the tapped holder, and bind redraws a holder from it.
 * A holder drops its running load when rebound to another item and when recycled.
 */
package drug.vokrug.uikit.bottomsheet;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import drug.vokrug.crash.CrashCollector;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The strip of recent gallery images in {@link RecentImagesBottomSheet}. Without multi-choice a
 * tap on an image reports that image (its content uri as a string) through
 * {@link Callback#singleImageSelected}. With multi-choice a tap toggles the image in the
 * selection, shown dimmed, and reports the new count through {@link Callback#imagesSelected};
 * {@link #getSelectedImages()} gives the selection in the order it was picked. Thumbnails are
 * loaded off the main thread; a holder that gets another image drops the load of the previous one.
 */
public class RecentImagesAdapter extends RecyclerView.Adapter<RecentImagesAdapter.ViewHolder> {
    /**
     * Side of each square cell in dp. onCreateViewHolder scales it by density and truncates to an
     * int; for example, 96 at density 2.0 gives 192 px.
     */
    private static final int THUMBNAIL_SIZE_DP = 96;
    /** MediaStore's mini thumbnail kind. */
    private static final int THUMBNAIL_KIND = 1;
    private static final float SELECTED_ALPHA = 0.5f;

    public interface Callback {
        void singleImageSelected(String image);

        void imagesSelected(int count);
    }

    private final Context ctx;
    private final Callback callback;
    private final boolean allowMultiChoice;
    /**
     * Only grows, through addAll; adapter positions index it directly.
     */
    private final List<Media> images = new ArrayList<>();
    /**
     * Keeps pick order for getSelectedImages and holds each uri once. Because it is keyed by uri
     * string, two entries with the same uri share one selected state.
     */
    private final LinkedHashSet<String> selected = new LinkedHashSet<>();

    public RecentImagesAdapter(Context ctx, Callback callback, boolean allowMultiChoice) {
        this.ctx = ctx;
        this.callback = callback;
        this.allowMultiChoice = allowMultiChoice;
    }

    /**
     * Appends rather than replaces, so passing the same list twice shows each image twice.
     */
    public void addAll(List<Media> media) {
        images.addAll(media);
        notifyDataSetChanged();
    }

    /**
     * A copy, so changes the caller makes do not reach the selection.
     */
    public ArrayList<String> getSelectedImages() {
        return new ArrayList<>(selected);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int size = (int) (THUMBNAIL_SIZE_DP * ctx.getResources().getDisplayMetrics().density);
        ImageView image = new ImageView(ctx);
        image.setLayoutParams(new FrameLayout.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        FrameLayout frame = new FrameLayout(ctx);
        frame.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        frame.addView(image);
        return new ViewHolder(frame, image);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(images.get(position));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        // Disposes the holder's load so that a late bitmap cannot land on a recycled view.
        holder.unbind();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView image;
        private Media item;
        private Disposable thumbnailLoad;

        ViewHolder(FrameLayout root, ImageView image) {
            super(root);
            this.image = image;
            root.setOnClickListener(v -> {
                // After unbind the item is null, so a tap on an unbound holder is ignored.
                if (item == null) return;
                String uri = item.getUri().toString();
                if (allowMultiChoice) {
                    // remove returns false when the uri was absent, so this toggles. For example,
                    // picking A, then B, then tapping A again leaves [B] and reports 1.
                    if (!selected.remove(uri)) {
                        selected.add(uri);
                    }
                    // Only this holder is redrawn, and no notify is sent.
                    showSelection();
                    callback.imagesSelected(selected.size());
                } else {
                    callback.singleImageSelected(uri);
                }
            });
        }

        void bind(Media media) {
            // Reference comparison: rebinding the same Media object keeps its current bitmap and
            // load.
            if (item != media) {
                unbind();
                // Cleared so the previous item's bitmap is not shown while the new one loads.
                image.setImageDrawable(null);
                // The load runs on the io scheduler and sets the bitmap on the main thread. An
                // error is passed to CrashCollector and the image stays empty.
                thumbnailLoad = GalleryService.getMediaThumbnail(ctx.getContentResolver(), media.getType(), THUMBNAIL_KIND, media.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(image::setImageBitmap, CrashCollector::logException);
            }
            item = media;
            showSelection();
        }

        void unbind() {
            if (thumbnailLoad != null) {
                thumbnailLoad.dispose();
                thumbnailLoad = null;
            }
            item = null;
        }

        private void showSelection() {
            image.setAlpha(item != null && selected.contains(item.getUri().toString()) ? SELECTED_ALPHA : 1f);
        }
    }
}
