/*
 * Holds the start button and start text shown in the chat list when a conversation has no history.
 * The constructor fills both through Views.inject from the given root view, so they exist before
 * the show and hide methods toggle their visibility together.
 */
package drug.vokrug.activity.profile;

import android.view.View;

import butterknife.Views;

import drug.vokrug.l10n.app.views.LocalizedButton;
import drug.vokrug.l10n.app.views.LocalizedTextView;

public class ProfileChatFragment$StartWithPresentHolder {
    LocalizedButton startButton;
    LocalizedTextView startText;
    View rootView;

    public ProfileChatFragment$StartWithPresentHolder(View rootView) {
        this.rootView = rootView;
        // Must run before showStartView or hideStartView, which use both injected fields without
        // null checks.
        Views.inject(this, rootView);
    }

    public void showStartView() {
        startButton.setVisibility(View.VISIBLE);
        startText.setVisibility(View.VISIBLE);
    }

    public void hideStartView() {
        startButton.setVisibility(View.GONE);
        startText.setVisibility(View.GONE);
    }
}
