/*
 * Lets a user signed in by phone change a password of at most 6 characters. The three fields (old,
 * new, repeat) share a length filter, text watcher, editor action and focus listener, and the
 * action button is enabled only when all three hold exactly 6 characters. On click, the new and
 * repeat values must match each other and differ from the old one, ignoring case. If they do, the
 * button is disabled, a loader dialog is added and a ChangePassCommand is sent with a salt derived
 * from the stored phone and old password plus the new password, answered by
 * ChangePassAnswerListener. Otherwise a dialog shows the reason and the new-password fields are
 * cleared.
 */
package drug.vokrug.activity.changepassword;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.textfield.TextInputLayout;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.utils.ThreadingUtils;
import drug.vokrug.activity.profile.PageFragment;
import drug.vokrug.dagger.Components;
import drug.vokrug.stats.Statistics;
import drug.vokrug.system.auth.AuthStorage;
import drug.vokrug.system.auth.PhoneAuthCredentials;
import drug.vokrug.system.command.ChangePassCommand;
import drug.vokrug.uikit.DrawableFactory;
import drug.vokrug.uikit.KeyboardUtils;
import drug.vokrug.uikit.dialog.ConfirmDialog;
import drug.vokrug.utils.dialog.AuthFragmentLoaderDialog;

public class ChangePasswordFragment extends PageFragment {
    /**
     * Name under which the server request is tracked.
     */
    private static final String STAT_NAME = "change pass";

    private TextView actionButton;

	AuthStorage auth;
	/**
	 * Read once in onCreate; its phone feeds both the salt and the answer listener.
	 */
	PhoneAuthCredentials lastAuth;
	private AuthFragmentLoaderDialog loaderDialog;

	public static Fragment getFragment() {
		return new ChangePasswordFragment();
	}

	EditText oldPassword;
	EditText newPassword;
	EditText confirmPassword;

	public void initInput(EditText obj, String value, TextInputLayout layout) {
		// Caps input at 6 characters, so the length checks elsewhere only need to test for
		// equality with 6.
		obj.setFilters(new InputFilter[] { new InputFilter.LengthFilter(6) });
		obj.addTextChangedListener(new PasswordTextWatcher(this));
		obj.setOnEditorActionListener(new PasswordEditorActionListener(this));
		// The focus listener gets the field, its layout and the localized hint, which are what
		// validateInputLayout needs.
		obj.setOnFocusChangeListener(new PasswordFocusListener(this, obj, layout, value));
		obj.setTransformationMethod(PasswordTransformationMethod.getInstance());
	}

	public boolean isValidPass(String pass) {
		// Valid only at exactly 6 characters; null or empty returns false before the length is
		// read.
		return !TextUtils.isEmpty(pass) && pass.length() == 6;
	}

    /**
     * Removes the dialog added by showProgressDialog, so it must run after that call has set
     * loaderDialog.
     */
    final void dismissDialog() {
		FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
		ft.remove(loaderDialog);
		ft.commit();
    }

    /**
     * Callback used by validateInputLayout: getError returns the message for the given text, and a
     * null or empty result means the text is valid.
     */
    public abstract class IErrorHandler {
        public abstract String getError(Editable text);

        public void onHideError() { }

        public void onShowError() { }
    }

    final void validateInputLayout(EditText obj, TextInputLayout layout, String hint, IErrorHandler handler) {
        Editable text = obj.getText();
        // A focused field always shows the plain hint with no error, so errors only appear after
        // the user leaves the field; for an unfocused field with an error, this method leaves the
        // layout unchanged and only calls onShowError.
        if (obj.hasFocus()) {
		    layout.setHint(hint);
		    layout.setError(null);
            handler.onHideError();
        } else {
            if (TextUtils.isEmpty(handler.getError(text))) {
		        layout.setHint(hint);
		        layout.setError(null);
                handler.onHideError();
            } else {
                handler.onShowError();
            }
        }
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		auth = Components.getAuthStorage();
		// The cast assumes the last login used phone credentials; any other credential type throws
		// ClassCastException here.
		lastAuth = (PhoneAuthCredentials) auth.getLastAuth();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Focus and keyboard are requested 300 ms after start through the field's message queue;
		// oldPassword is already set because onCreateView runs before onStart.
		oldPassword.postDelayed(() -> requestOldPasswordFocus(), 300L);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_change_password, container, false);

		actionButton = v.findViewById(R.id.change_button);
        actionButton.setText(L10n.localize("change_password"));
        actionButton.setBackground(DrawableFactory.createButton(R.color.tints_brand, requireActivity()));
		// Starts disabled; checkActionButtonEnabled turns it on once all three fields hold 6
		// characters.
		actionButton.setEnabled(false);
        actionButton.setOnClickListener(view -> handleActionButtonClick(view));

		oldPassword = v.findViewById(R.id.old_password);
		initInput(oldPassword, L10n.localize("old_pass"), v.findViewById(R.id.old_password_layout));
		newPassword = v.findViewById(R.id.new_password);
		initInput(newPassword, L10n.localize("new_pass"), v.findViewById(R.id.new_password_layout));
		confirmPassword = v.findViewById(R.id.repeat_password);
		initInput(confirmPassword, L10n.localize("repeat_new_pass"), v.findViewById(R.id.repeat_password_layout));

		return v;
	}

    private void resetInputs() {
        newPassword.setText("");
        confirmPassword.setText("");
        newPassword.requestFocus();
    }

    private void setActionButtonDisabled() {
        actionButton.setEnabled(false);
    }

    private void requestOldPasswordFocus() {
        oldPassword.requestFocus();
        KeyboardUtils.showKeyboard(oldPassword);
    }

    private void showProgressDialog() {
		FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
		loaderDialog = new AuthFragmentLoaderDialog();
		ft.add(loaderDialog, "loader");
		ft.commit();
    }

    private void handleActionButtonClick(View v) {
        changePasswordAction(oldPassword.getText().toString(), newPassword.getText().toString(), confirmPassword.getText().toString());
    }

    private void changePasswordAction(String oldPass, String newPass, String passConfirm) {
        String phone = lastAuth.phone;
        // Сообщения об ошибках
        boolean isOldNewDifferent = !oldPass.equalsIgnoreCase(newPass) && !oldPass.equalsIgnoreCase(passConfirm);
        boolean isNewConfirmEqual = newPass.equalsIgnoreCase(passConfirm);
        // Example: new 123456 and repeat 123457 give the mismatch message; new and repeat both
        // 123456 with old 123456 give the same-password message; with old 654321 the message is
        // empty and the request is sent.
        String newStatusMessage = !isNewConfirmEqual ? L10n.localize("passwords_does_not_match") : (isOldNewDifferent ? "" : L10n.localize("passwords_are_same"));
        if (isNewConfirmEqual && isOldNewDifferent) {
            // сброс кнопки
            ThreadingUtils.runOnUIThread(() -> setActionButtonDisabled());
            showProgressDialog();

            // старт шлюзового запроса
            Statistics.trackServerActionStart(STAT_NAME, "");

            // The old password goes to the server only as this salt; the listener receives the
            // phone and the new password.
            String salt = PhoneAuthCredentials.salt(phone, oldPass);
            ChangePassCommand cmd = new ChangePassCommand(salt, newPass);
            cmd.send(new ChangePassAnswerListener(this, phone, newPass));
        } else {
            ConfirmDialog.showTextWithOkButton(getActivity(), L10n.localize("ok"), newStatusMessage);
            // сброс полей ввода
            ThreadingUtils.runOnUIThread(() -> resetInputs());
        }
        // Runs on both branches to recompute the button state from the current field lengths.
        checkActionButtonEnabled();
    }

    final void checkActionButtonEnabled() {
        // length() counts the characters currently in each field, which the filter caps at 6.
        if (oldPassword.length() == 6 && newPassword.length() == 6 && confirmPassword.length() == 6) {
            actionButton.setEnabled(true);
            actionButton.requestFocus();
        } else {
            actionButton.setEnabled(false);
        }
    }
}
