/*
 * Copies views found by resource id in the given source into two fields of a ProfileChatFragment:
 * one plain view, and one cast to EndlessListView.
 */
package drug.vokrug.activity.profile;

import android.view.View;

import butterknife.Views$Finder;

public class ProfileChatFragment$$ViewInjector {
  public static void inject(Views$Finder finder, final drug.vokrug.activity.profile.ProfileChatFragment target, Object source) {
    View view;
    view = finder.findById(source, 2131296487);
    target.emptyView = view;
    view = finder.findById(source, 16908298);
    target.listView = (drug.vokrug.views.endless.EndlessListView) view;
  }
}
