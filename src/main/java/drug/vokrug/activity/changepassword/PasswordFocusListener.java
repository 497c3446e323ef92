/*
 * Hands ChangePasswordFragment.validateInputLayout the field, its layout, its hint and an error
 * handler built anew on every focus change; validateInputLayout decides when the handler runs. The
 * handler's rule is that empty text, or text that isValidPass accepts, gives no error, and any
 * other text gives the localized auth_pass_error_hint.
 */
package drug.vokrug.activity.changepassword;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import drug.vokrug.L10n;

/**
 * Focus listener of each password field of ChangePasswordFragment: on each focus change the
 * field's layout is validated; a field left with a password that is not 6 characters shows the
 * password error hint.
 */
final class PasswordFocusListener implements View.OnFocusChangeListener {

    private final ChangePasswordFragment fragment;
    private final EditText input;
    private final TextInputLayout layout;
    private final String hint;

    PasswordFocusListener(ChangePasswordFragment fragment, EditText input, TextInputLayout layout, String hint) {
        this.fragment = fragment;
        this.input = input;
        this.layout = layout;
        this.hint = hint;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The qualified fragment.new form is needed because IErrorHandler is an inner class, so
        // each handler is bound to this fragment instance.
        fragment.validateInputLayout(input, layout, hint, fragment.new IErrorHandler() {
            @Override
            public String getError(Editable text) {
                if (TextUtils.isEmpty(text) || fragment.isValidPass(text.toString())) {
                    return null;
                }
                return L10n.localize("auth_pass_error_hint");
            }

            @Override
            public void onShowError() {
                // onShowError reads the field's text at call time, so the shown error matches what
                // is in the field then; a null result clears the layout's error.
                layout.setError(getError(input.getText()));
            }
        });
    }
}
