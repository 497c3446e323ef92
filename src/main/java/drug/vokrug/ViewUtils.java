package drug.vokrug;

import androidx.drawerlayout.widget.DrawerLayout;

import java.lang.reflect.Field;

import drug.vokrug.crash.CrashCollector;

/**
 * Helpers for framework views.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * DrawerLayout keeps a fixed gap (mMinDrawerMargin, 64dp) beside an open drawer; this sets it to 0 so
     * the drawer may take the whole width. Where the field can't be reached the drawer keeps its gap.
     */
    public static void fixMinDrawerMargin(DrawerLayout drawer) {
        if (drawer == null) {
            return;
        }
        try {
            Field field = DrawerLayout.class.getDeclaredField("mMinDrawerMargin");
            field.setAccessible(true);
            field.setInt(drawer, 0);
        } catch (Exception e) {
            CrashCollector.logException(e);
        }
    }
}
