/*
 * Drives two effects of the sheet from list scrolling. It keeps the sheet's toolbarShown flag in
 * step with the toolbar's animated alpha. It also asks the sheet to dismiss once the content has
 * been scrolled back out of view. Both effects read state through the sheet's layout manager, and
 * both stop acting once the sheet's dismissed flag is set.
 */
package drug.vokrug.uikit.bottomsheet;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener of a {@link LongBottomSheet}. The toolbar fades in once the bottom edge of the
 * spacer row (position 0) moves above the toolbar's height, and out again below it. The sheet is
 * closed when no content item is fully visible any more (only the spacer is), checked when the
 * scroll comes to rest and on every downward scroll that is not a drag (a fling back).
 */
final class LongBottomSheetScrollListener extends RecyclerView.OnScrollListener {
    private final LongBottomSheet sheet;

    LongBottomSheetScrollListener(LongBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            checkDismiss();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (sheet.dismissed) return;
        int toolbarHeight = sheet.toolbar.getHeight();
        View firstView = sheet.layoutManager.findViewByPosition(0);
        if (firstView != null) {
            // Bottom edge in the recycler's coordinates, height plus the translated top. Example:
            // a 2000px spacer at y -1950 ends at 50, which is above a 56px toolbar, so the toolbar
            // fades in.
            float bottom = firstView.getHeight() + firstView.getY();
            // The flag makes each fade start once per crossing rather than on every scroll event.
            if (!sheet.toolbarShown && bottom < toolbarHeight) {
                sheet.toolbarShown = true;
                sheet.animateToolbarToAlpha(1f);
            } else if (sheet.toolbarShown && bottom >= toolbarHeight) {
                sheet.toolbarShown = false;
                sheet.animateToolbarToAlpha(0f);
            }
        }
        // Negative dy is a scroll toward the start, back toward the spacer. While the user is
        // dragging, the check waits, so the sheet does not close under a finger.
        if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_DRAGGING && dy < 0) {
            checkDismiss();
        }
        super.onScrolled(recyclerView, dx, dy);
    }

    private void checkDismiss() {
        if (sheet.dismissed) return;
        // Grid layouts pass this check because GridLayoutManager extends LinearLayoutManager; any
        // other layout manager never dismisses here.
        if (sheet.layoutManager instanceof LinearLayoutManager) {
            int lastVisible = ((LinearLayoutManager) sheet.layoutManager).findLastCompletelyVisibleItemPosition();
            // Zero means only the spacer is fully visible; -1, when no item is fully visible,
            // closes the sheet as well.
            if (lastVisible <= 0) {
                sheet.dismiss();
            }
        }
    }
}
