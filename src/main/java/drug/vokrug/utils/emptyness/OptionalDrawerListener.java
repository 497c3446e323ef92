package drug.vokrug.utils.emptyness;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Every callback is a no-op, so a subclass overrides only the drawer events it needs.
 */
public class OptionalDrawerListener implements DrawerLayout.DrawerListener {

    /**
     * Runs at each position change while the drawer moves, so an override should stay cheap.
     */
    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        /* nothing */
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        /* nothing */
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        /* nothing */
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        /* nothing */
    }
}
