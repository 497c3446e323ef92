package drug.vokrug.widget;

import android.view.ViewGroup;

/**
 * Lets callers open a menu for an item inside a container, and close it.
 */
public interface IOrangeMenu {
    void requestMenu(ViewGroup container, OrangeMenu.Identifiable item);
    boolean closeMenu();
}
