package drug.vokrug.activity.material.main.search;

import android.view.MotionEvent;
import android.view.View;

import drug.vokrug.uikit.hacks.HorizontalMenu;

/**
 * Touch listener shared by several callers, each passing its target and its case number.
 * Case 0: the search list with its SearchAdapter: while the adapter shows its stub rows (a new
 * search is loading) touches are taken here, so nothing in the list is scrolled or clicked.
 * Case 1: the popup of a {@link HorizontalMenu}: a touch outside the popup dismisses it; the
 * event is never consumed.
 */
public final class PopupTouchInterceptor implements View.OnTouchListener {
    private final Object target;
    private final int kind;

    public PopupTouchInterceptor(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (kind) {
            case 0:
                // Returning true consumes the touch, so while stub rows show nothing in the list
                // scrolls or clicks.
                return target != null && ((SearchAdapter) target).isStubMode();
            case 1:
                // ACTION_OUTSIDE arrives only for touches outside the popup window, when the popup
                // watches outside touches.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    ((HorizontalMenu) target).popup.dismiss();
                }
                // The touch is never consumed, so the popup still handles it.
                return false;
            default:
                // Any other case number passes every touch through.
                return false;
        }
    }
}
