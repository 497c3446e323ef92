/*
 * Fills the holder's subtitle, container and title fields with views looked up by resource id in
 * the source, which the holder's constructor supplies as the action bar's custom view.
 */
package drug.vokrug.activity.share;

import butterknife.Views;

public class DestinationChooser$ActionBarHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final drug.vokrug.activity.share.DestinationChooser$ActionBarHolder target, Object source) {
    target.subtitle = (android.widget.TextView) finder.findById(source, 2131492928);
    target.container = (android.view.View) finder.findById(source, 2131492925);
    target.title = (android.widget.TextView) finder.findById(source, 2131492927);
  }
}
