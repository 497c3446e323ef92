/*
 * Shows one image file as a cropped thumbnail and sends that file's path to the FileListener when
 * the row is tapped.
 */
package drug.vokrug.activity.auth.photo;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import com.facebook.R;
import com.squareup.picasso.Picasso;

import drug.vokrug.activity.auth.FileListener;

import java.io.File;

class ItemViewHolder extends ViewHolder implements View.OnClickListener {

    /**
     * One gray drawable is shared by all holders and shown until each image has loaded.
     */
    private static final ColorDrawable PLACEHOLDER = new ColorDrawable(Color.GRAY);

    private FileListener listener;
    private ImageView image;
    /**
     * Path from the latest bind call. The click handler reports this path, so a reused holder
     * reports the row it now shows.
     */
    private String file;
    private final Picasso picasso;

    ItemViewHolder(View itemView, Picasso picasso, FileListener listener) {
        super(itemView);
        this.picasso = picasso;
        this.listener = listener;
        image = itemView.findViewById(R.id.image);
        itemView.setOnClickListener(this);
    }

    @Override
    void bind(String file) {
        this.file = file;
        // fit() decodes the image to the ImageView's measured size, and centerCrop fills that
        // area, cutting off any overflow.
        picasso.load(new File(file))
                .fit()
                .centerCrop()
                .placeholder(PLACEHOLDER)
                .into(image);
    }

    @Override
    public void onClick(View v) {
        listener.onFileSelected(file);
    }
}
