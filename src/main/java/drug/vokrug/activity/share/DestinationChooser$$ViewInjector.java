/*
 * Fills the chooser's tab strip, save button and pager fields with views looked up by resource id
 * in the source; each cast throws ClassCastException if the found view has another type.
 */
package drug.vokrug.activity.share;

import butterknife.Views;

public class DestinationChooser$$ViewInjector {
  public static void inject(Views.Finder finder, final drug.vokrug.activity.share.DestinationChooser target, Object source) {
    target.tabs = (drug.vokrug.activity.billing.TabsView) finder.findById(source, 2131492989);
    target.saveButton = (android.widget.TextView) finder.findById(source, 2131492991);
    target.pager = (androidx.viewpager.widget.ViewPager) finder.findById(source, 2131492990);
  }
}
