/*
 * Gives typed access to the change-password form. inflate loads fragment_change_password, and bind
 * resolves a button subtree and three password fields, each with its text-input wrapper, under a
 * LinearLayout root. The button subtree is bound to its own AuthBtnBinding, which is stored in
 * place of a plain view. Lookups run in a fixed order, and the first id without a view ends
 * binding with a NullPointerException naming it.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.lannetia.auth.databinding.AuthBtnBinding;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedHintAppCompatEditText;

public final class FragmentChangePasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This field holds a nested binding for the button's subtree rather than a view, so callers
     * reach the button's views through its fields.
     */
    @NonNull
    public final AuthBtnBinding changeButton;

    @NonNull
    public final LocalizedHintAppCompatEditText newPassword;

    @NonNull
    public final TextInputLayout newPasswordLayout;

    @NonNull
    public final LocalizedHintAppCompatEditText oldPassword;

    @NonNull
    public final TextInputLayout oldPasswordLayout;

    @NonNull
    public final LocalizedHintAppCompatEditText repeatPassword;

    @NonNull
    public final TextInputLayout repeatPasswordLayout;

    private FragmentChangePasswordBinding(@NonNull LinearLayout rootView,
            @NonNull AuthBtnBinding changeButton,
            @NonNull LocalizedHintAppCompatEditText newPassword,
            @NonNull TextInputLayout newPasswordLayout,
            @NonNull LocalizedHintAppCompatEditText oldPassword,
            @NonNull TextInputLayout oldPasswordLayout,
            @NonNull LocalizedHintAppCompatEditText repeatPassword,
            @NonNull TextInputLayout repeatPasswordLayout) {
        this.rootView = rootView;
        this.changeButton = changeButton;
        this.newPassword = newPassword;
        this.newPasswordLayout = newPasswordLayout;
        this.oldPassword = oldPassword;
        this.oldPasswordLayout = oldPasswordLayout;
        this.repeatPassword = repeatPassword;
        this.repeatPasswordLayout = repeatPasswordLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation. It must be non-null when
        // attachToParent is true, because addView is then called on it.
        View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.change_button;
            // The lookup asks only for a View because this slot is turned into a nested binding
            // instead of being stored directly.
            View changeButton = ViewBindings.findChildViewById(rootView, id);
            if (changeButton == null) {
                break missingId;
            }
            // The button's own views are bound right away, before the other lookups continue. Any
            // failure inside AuthBtnBinding.bind surfaces here, ahead of the checks for the
            // password fields.
            AuthBtnBinding binding_changeButton = AuthBtnBinding.bind(changeButton);

            id = R.id.new_password;
            // Each field and its layout wrapper have separate ids. A layout that keeps the wrapper
            // but drops the field still fails at the field's lookup.
            LocalizedHintAppCompatEditText newPassword = ViewBindings.findChildViewById(rootView, id);
            if (newPassword == null) {
                break missingId;
            }

            id = R.id.new_password_layout;
            TextInputLayout newPasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordLayout == null) {
                break missingId;
            }

            id = R.id.old_password;
            LocalizedHintAppCompatEditText oldPassword = ViewBindings.findChildViewById(rootView, id);
            if (oldPassword == null) {
                break missingId;
            }

            id = R.id.old_password_layout;
            TextInputLayout oldPasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (oldPasswordLayout == null) {
                break missingId;
            }

            id = R.id.repeat_password;
            LocalizedHintAppCompatEditText repeatPassword = ViewBindings.findChildViewById(rootView, id);
            if (repeatPassword == null) {
                break missingId;
            }

            id = R.id.repeat_password_layout;
            TextInputLayout repeatPasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (repeatPasswordLayout == null) {
                break missingId;
            }

            // This line is reached only after all seven lookups succeed. The cast requires the
            // layout root to be a LinearLayout.
            return new FragmentChangePasswordBinding((LinearLayout) rootView, binding_changeButton,
                    newPassword, newPasswordLayout, oldPassword, oldPasswordLayout, repeatPassword,
                    repeatPasswordLayout);
        }
        // For example, if repeat_password_layout is the only absent view, id is
        // R.id.repeat_password_layout when the loop breaks out, and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
