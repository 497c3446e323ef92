/*
 * Fills the caller's loc array through MaskView.getMenuLocation and returns the gravity that
 * HorizontalMenu applies together with those coordinates.
 */
package drug.vokrug.activity.mask;

import android.view.Gravity;

import drug.vokrug.uikit.hacks.HorizontalMenu;

/**
 * Places a mask's menu: MaskView.getMenuLocation gives the offset from the screen centre, so the
 * popup is shown with centre gravity.
 */
final class MaskMenuLocationStrategy implements HorizontalMenu.LocationStrategy {
    private final MaskView maskView;

    MaskMenuLocationStrategy(MaskView maskView) {
        this.maskView = maskView;
    }

    @Override
    public int getLocationToShow(int[] loc) {
        // loc is written in place, and the caller reads the coordinates from that same array after
        // this returns.
        maskView.getMenuLocation(loc);
        return Gravity.CENTER;
    }
}
