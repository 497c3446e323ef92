/*
 * Only afterTextChanged does work: after each edit of a password field it asks the fragment to
 * recompute the change button's enabled state, which PasswordEditorActionListener checks before
 * clicking. The other two callbacks are required by TextWatcher and left empty.
 */
package drug.vokrug.activity.changepassword;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher of each password field of ChangePasswordFragment: every change re-checks whether
 * the change button may be enabled.
 */
final class PasswordTextWatcher implements TextWatcher {

    private final ChangePasswordFragment fragment;

    PasswordTextWatcher(ChangePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.checkActionButtonEnabled();
    }
}
