package drug.vokrug.recycler;

import android.content.Context;

/**
 * The app's list divider, drawn between the items of a RecyclerView in the given orientation
 * (OrientationHelper/RecyclerView HORIZONTAL 0 or VERTICAL 1) with the theme's list divider,
 * as the androidx divider it extends.
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {
    public DividerItemDecoration(Context context, int orientation) {
        // All measuring and drawing comes from the androidx class; this subclass adds nothing to
        // it.
        super(context, orientation);
    }
}
