package drug.vokrug.views.hacks;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentTabHost;

/**
 * Tab host of the tabbed screens (id android.R.id.tabhost). ModerationDataFragment finds it in
 * its activity to point a showcase hint at the tab widget; a screen without one gives null.
 */
public class FragmentTabHostHack extends FragmentTabHost {

    /**
     * Adds nothing to FragmentTabHost; the constructors only pass their arguments on.
     */
    public FragmentTabHostHack(Context context) {
        super(context);
    }

    public FragmentTabHostHack(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
