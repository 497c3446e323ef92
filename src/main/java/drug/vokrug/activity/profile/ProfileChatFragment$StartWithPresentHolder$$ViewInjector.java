/*
 * Copies views found by resource id in the given source into a StartWithPresentHolder, as a
 * LocalizedButton and a LocalizedTextView; a view of another type fails the cast.
 */
package drug.vokrug.activity.profile;

import android.view.View;

import butterknife.Views$Finder;

public class ProfileChatFragment$StartWithPresentHolder$$ViewInjector {
  public static void inject(Views$Finder finder, final drug.vokrug.activity.profile.ProfileChatFragment$StartWithPresentHolder target, Object source) {
    View view;
    view = finder.findById(source, 2131296673);
    target.startButton = (drug.vokrug.l10n.app.views.LocalizedButton) view;
    view = finder.findById(source, 2131296672);
    target.startText = (drug.vokrug.l10n.app.views.LocalizedTextView) view;
  }
}
