/*
 * Three-column grid variant for search results, with five columns in landscape, type 0 and stat
 * key "grid3".
 */
package drug.vokrug.activity.search;

import android.content.Context;

import drug.vokrug.R;

public class Grid3ViewStrategy extends AbsGridViewStrategy {
    protected Grid3ViewStrategy(Context context) {
        // Type 0 is the value saved in preferences and matched when the fragment restores the
        // chosen layout.
        super(context, 0);
    }

    @Override
    public int getColumnCount(boolean isLandscape) {
        return isLandscape ? 5 : 3;
    }

    @Override
    protected int getNickSizeDimen() {
        return R.dimen.search_nick_size_grid3;
    }

    @Override
    protected int getBadgeSizeDimen() {
        return R.dimen.search_badge_size_grid3;
    }

    @Override
    protected String getStatKey() {
        return "grid3";
    }

    @Override
    public int getIconId() {
        return R.drawable.ic_fb_grid_3;
    }
}
