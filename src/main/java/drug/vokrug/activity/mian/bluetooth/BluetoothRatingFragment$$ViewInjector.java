/*
 * Binds the fragment's list view field by looking up a fixed view id inside the given source view.
 */
package drug.vokrug.activity.mian.bluetooth;

import butterknife.Views;

import drug.vokrug.views.sticky.StickyListHeadersListView;

public class BluetoothRatingFragment$$ViewInjector {
   public static void inject(Views.Finder finder, final BluetoothRatingFragment target, Object source) {
      target.listView = (StickyListHeadersListView) finder.findById(source, 16908298);
   }
}
