/*
 * Activity base whose final onCreateOptionsMenu runs the superclass first, then lets subclasses
 * fill the menu, then passes the whole menu to Utils.localize.
 */
package drug.vokrug.l10n.app;

import android.view.Menu;

import drug.vokrug.activity.BaseFragmentActivity;
import drug.vokrug.utils.Utils;

public class L10nActivity extends BaseFragmentActivity {

    /**
     * Hook for subclasses; its return value becomes the menu result, and the default true shows
     * the menu.
     */
    public boolean onCreateLocalizedOptionsMenu( Menu menu ){
        return true;
    }

    @Override
    public final boolean onCreateOptionsMenu( Menu menu ){
        super.onCreateOptionsMenu( menu );
        boolean result = onCreateLocalizedOptionsMenu( menu );
        // Runs after the subclass hook, so items it added are included.
        Utils.localize( menu );
        return result;
    }
}
