/*
 * Turns the keyboard's Done action on a password field into a click on the fragment's change
 * button. The button is looked up in the fragment's current view on every action, and returning
 * false leaves any other action, or a missing or disabled button, to the keyboard's default
 * handling.
 */
package drug.vokrug.activity.changepassword;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.view.inputmethod.EditorInfo;

import drug.vokrug.R;

/**
 * Keyboard action of each password field of ChangePasswordFragment: Done presses the change
 * button when it is enabled; otherwise the keyboard handles the action.
 */
final class PasswordEditorActionListener implements TextView.OnEditorActionListener {

    private final ChangePasswordFragment fragment;

    PasswordEditorActionListener(ChangePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        // getView is null when the fragment has no view, so the lookup is guarded before
        // findViewById.
        View root = fragment.getView();
        View button = root != null ? root.findViewById(R.id.change_button) : null;
        if (button == null || !button.isEnabled()) {
            return false;
        }
        return button.performClick();
    }
}
