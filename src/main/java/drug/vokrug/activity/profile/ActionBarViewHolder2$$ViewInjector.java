/*
 * Fills the three view fields of an ActionBarViewHolder2 by looking each resource id up in the
 * source through the finder and casting the result to the field's type.
 */
package drug.vokrug.activity.profile;

import android.widget.TextView;

import butterknife.Views;

import drug.vokrug.activity.profile.view.ActionBarAvaView;
import drug.vokrug.activity.profile.view.PairLabelView;

public class ActionBarViewHolder2$$ViewInjector {
  public static void inject(Views.Finder finder, final ActionBarViewHolder2 target, Object source) {
    target.avatar = (ActionBarAvaView) finder.a(source, 2131492943);
    target.pairLabel = (PairLabelView) finder.a(source, 2131492949);
    target.title = (TextView) finder.a(source, 2131492946);
  }
}
