/*
 * Two-column grid variant for search results, with three columns in landscape, type 2 and stat key
 * "grid2".
 */
package drug.vokrug.activity.search;

import android.content.Context;

import drug.vokrug.R;

public class Grid2ViewStrategy extends AbsGridViewStrategy {
    protected Grid2ViewStrategy(Context context) {
        // Type 2 is the value saved in preferences and matched when the fragment restores the
        // chosen layout.
        super(context, 2);
    }

    @Override
    public int getColumnCount(boolean isLandscape) {
        return isLandscape ? 3 : 2;
    }

    @Override
    protected int getNickSizeDimen() {
        return R.dimen.search_nick_size_grid2;
    }

    @Override
    protected int getBadgeSizeDimen() {
        return R.dimen.search_badge_size_grid2;
    }

    @Override
    protected String getStatKey() {
        return "grid2";
    }

    @Override
    public int getIconId() {
        return R.drawable.ic_fb_grid_2;
    }
}
