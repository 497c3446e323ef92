/*
 * A view holder that drives a MaterialProgressDrawable on an ImageView row. bind makes and starts
 * a fresh drawable, attach starts it and detach stops it. Recycling stops the drawable and drops
 * the reference.
 */
package drug.vokrug.uikit.recycler;

import android.view.View;
import android.widget.ImageView;

import drug.vokrug.uikit.widget.progressbar.MaterialProgressDrawable;

public class LoaderViewHolder extends ViewHolder<Object> {

    private MaterialProgressDrawable drawable;

    public LoaderViewHolder(View itemView) {
        super(itemView);
    }

    private MaterialProgressDrawable createNewDrawable(View itemView) {
        // itemView must be an ImageView or the cast throws. The new drawable replaces any earlier
        // one held in the field.
        drawable = MaterialProgressDrawable.createLoader((ImageView) itemView);
        return drawable;
    }

    @Override
    public void bind(Object obj) {
        MaterialProgressDrawable drawable = createNewDrawable(itemView);
        drawable.start();
    }

    @Override
    public void onAttached() {
        if (drawable != null) drawable.start();
    }

    @Override
    public void onDetached() {
        if (drawable != null) drawable.stop();
    }

    @Override
    public void onStopUsing() {
        onDetached();
        drawable = null;
    }
}
