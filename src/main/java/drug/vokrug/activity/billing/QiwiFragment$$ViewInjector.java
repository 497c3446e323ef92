/*
 * Sets QiwiFragment's container field from the view the finder returns for a fixed resource id.
 */
package drug.vokrug.activity.billing;

import android.view.ViewGroup;

import butterknife.Views;

public class QiwiFragment$$ViewInjector {
    public static void inject(Views.Finder finder, final QiwiFragment target, Object source) {
        target.container = (ViewGroup) finder.a(source, 2131493069);
    }
}
