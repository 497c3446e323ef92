/*
 * Row that shows a spinning progress indicator at the list's loading position.
 */
package drug.vokrug.activity.mian.events.holder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import drug.vokrug.uikit.widget.progressbar.MaterialProgressDrawable;
import drug.vokrug.R;

public class LoaderViewHolder extends ViewHolder<Object> {

    private MaterialProgressDrawable drawable;

    public LoaderViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Builds a fresh drawable on each bind and keeps it in the field so onStopUsing can stop it.
     * The item view must be an ImageView. The arrow is off and the colour cycles between the two
     * theme colours.
     */
    private MaterialProgressDrawable createNewDrawable(View itemView) {
        Context context = itemView.getContext();
        drawable = new MaterialProgressDrawable(context, itemView);
        // A fully transparent colour, so no background circle is drawn.
        drawable.setBackgroundColor(Color.TRANSPARENT);
        Resources resources = context.getResources();
        drawable.setColorSchemeColors(resources.getColor(R.color.dgvg_main), resources.getColor(R.color.dgvg_main_orange));
        drawable.showArrow(false);
        ((ImageView) itemView).setImageDrawable(drawable);
        return drawable;
    }

    @Override
    public void bind(Object data) {
        createNewDrawable(this.itemView).start();
    }

    @Override
    public void onStopUsing() {
        // Null when the holder was never bound.
        if (drawable != null) {
            drawable.stop();
        }
    }
}
