/*
 * Shows a loading row whose item view is an ImageView with a spinning material progress drawable.
 * Each bind builds a new drawable and starts it, and the holder keeps it in a field so it can be
 * started on attach and stopped on detach or when the holder is released.
 */
package drug.vokrug.activity.material.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import drug.vokrug.uikit.widget.progressbar.MaterialProgressDrawable;
import drug.vokrug.R;
import drug.vokrug.activity.material.main.ViewHolder;

public class LoaderViewHolder extends ViewHolder<Object> {

    /**
     * The newest drawable, set by createNewDrawable and cleared by onStopUsing; attach and detach
     * act only on it.
     */
    private MaterialProgressDrawable drawable;

    public LoaderViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Object data) {
        // This local is the same object createNewDrawable stores in the field, so later attach and
        // detach calls control this spinner.
        MaterialProgressDrawable drawable = createNewDrawable(itemView);
        drawable.start();
    }

    private MaterialProgressDrawable createNewDrawable(View view) {
        Context context = view.getContext();
        drawable = new MaterialProgressDrawable(context, view);
        // A fully transparent background behind the spinner.
        drawable.setBackgroundColor(Color.TRANSPARENT);
        Resources resources = context.getResources();
        // The spinner uses the app's main and orange colors.
        drawable.setColorSchemeColors(resources.getColor(R.color.dgvg_main), resources.getColor(R.color.dgvg_main_orange));
        drawable.showArrow(false);
        ((ImageView)view).setImageDrawable(drawable);
        return drawable;
    }

    @Override
    public void onStopUsing() {
        // The spinner is stopped first, then the reference is dropped so a later onAttached does
        // nothing until the holder is bound again.
        onDetached();
        drawable = null;
    }

    @Override
    public void onAttached() {
        if (drawable != null) {
            drawable.start();
        }
    }

    @Override
    public void onDetached() {
        if (drawable != null) {
            drawable.stop();
        }
    }
}
