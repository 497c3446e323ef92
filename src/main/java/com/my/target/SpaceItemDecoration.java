/*
 * Adds horizontal spacing between RecyclerView items: the first item gets it on its right, the
 * last on its left, and every other item on both sides.
 */
package com.my.target;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public SpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        ItemAdapter adapter = (ItemAdapter) parent.getAdapter();
        if (adapter == null) {
            return;
        }

        int itemCount = adapter.getItemCount();

        // With a single item, position 0 is also the last position; the first branch wins and
        // gives right spacing only.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.right = spacing;
        } else if (parent.getChildAdapterPosition(view) == itemCount - 1) {
            outRect.left = spacing;
        } else {
            outRect.left = outRect.right = spacing;
        }
    }
}
