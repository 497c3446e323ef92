/*
 * Overrides only the distance a LinearSmoothScroller computes, so its speed and stopping stay as
 * the base class decides.
 */
package drug.vokrug.uikit.bottomsheet;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scroller that brings its target item up from the bottom edge only part way: the offset
 * is the fraction of the item's height left showing above the bottom edge (a 400px item with
 * offset 0.25 ends with 100px of it visible).
 */
final class ScrollWithOffsetSmoothScroller extends LinearSmoothScroller {
    private final float offset;

    ScrollWithOffsetSmoothScroller(Context context, float offset) {
        super(context);
        this.offset = offset;
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // Puts the item's top at boxEnd and then moves it back by offset times its height,
        // ignoring snapPreference. Example: boxEnd 1000, top 1500, height 400, offset 0.25 gives
        // dt -600, so the top ends at 900.
        return (int) (boxEnd - viewStart - (viewEnd - viewStart) * offset);
    }
}
