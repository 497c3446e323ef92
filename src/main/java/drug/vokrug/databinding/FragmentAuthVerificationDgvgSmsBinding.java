/*
 * Gives typed access to the SMS code-verification screen under a ConstraintLayout root. It holds
 * the phone number text, a text about the sent message, a waiting notice and a countdown. It also
 * holds a loader image, a password field inside a TextInputLayout and a repeat button. inflate
 * builds the tree and bind resolves all eight views by ID in a fixed order. The first missing ID
 * stops bind with a NullPointerException naming that ID. Only when all are present does the
 * constructor store them, so every public field is non-null. The localized view classes come from
 * the app's uikit package and are stored with their exact types.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedHintAppCompatEditText;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class FragmentAuthVerificationDgvgSmsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The countdown text and repeatButton are separate views that callers drive independently; the
   * binding ties neither to the other.
   */
  @NonNull
  public final TextView countdown;

  @NonNull
  public final ImageView loader;

  /**
   * The edit field and its TextInputLayout wrapper are bound as two fields, so hint, error and
   * text can be set on whichever holds them.
   */
  @NonNull
  public final LocalizedHintAppCompatEditText pass;

  /**
   * The field name uses camel case because the layout ID is passWrapper, unlike the underscored
   * IDs beside it.
   */
  @NonNull
  public final TextInputLayout passWrapper;

  @NonNull
  public final TextView phone;

  @NonNull
  public final MaterialButton repeatButton;

  @NonNull
  public final LocalizedTextView sentText;

  @NonNull
  public final LocalizedTextView waitingInfo;

  private FragmentAuthVerificationDgvgSmsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countdown, @NonNull ImageView loader,
      @NonNull LocalizedHintAppCompatEditText pass, @NonNull TextInputLayout passWrapper,
      @NonNull TextView phone, @NonNull MaterialButton repeatButton,
      @NonNull LocalizedTextView sentText, @NonNull LocalizedTextView waitingInfo) {
    this.rootView = rootView;
    this.countdown = countdown;
    this.loader = loader;
    this.pass = pass;
    this.passWrapper = passWrapper;
    this.phone = phone;
    this.repeatButton = repeatButton;
    this.sentText = sentText;
    this.waitingInfo = waitingInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthVerificationDgvgSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthVerificationDgvgSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the ConstraintLayout root itself, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_auth_verification_dgvg_sms, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthVerificationDgvgSmsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.countdown;
      // Each lookup searches the subtrees of the root's children, so a view need not be a direct
      // child to be found; the root itself is never matched.
      TextView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.loader;
      ImageView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.pass;
      // Assignment to the narrow type throws ClassCastException if the view under this ID is of
      // another class.
      LocalizedHintAppCompatEditText pass = ViewBindings.findChildViewById(rootView, id);
      if (pass == null) {
        break missingId;
      }

      id = R.id.passWrapper;
      // Looked up separately from pass even if one sits inside the other, since both are found by
      // ID.
      TextInputLayout passWrapper = ViewBindings.findChildViewById(rootView, id);
      if (passWrapper == null) {
        break missingId;
      }

      // The phone ID is also used by the phone-input layout with another view class; here it must
      // be a TextView.
      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.repeat_button;
      MaterialButton repeatButton = ViewBindings.findChildViewById(rootView, id);
      if (repeatButton == null) {
        break missingId;
      }

      id = R.id.sent_text;
      LocalizedTextView sentText = ViewBindings.findChildViewById(rootView, id);
      if (sentText == null) {
        break missingId;
      }

      id = R.id.waiting_info;
      // Last check; a layout missing only waiting_info still fails here after all other lookups
      // succeed.
      LocalizedTextView waitingInfo = ViewBindings.findChildViewById(rootView, id);
      if (waitingInfo == null) {
        break missingId;
      }

      // Cast assumes the layout root is a ConstraintLayout.
      return new FragmentAuthVerificationDgvgSmsBinding((ConstraintLayout) rootView, countdown,
          loader, pass, passWrapper, phone, repeatButton, sentText, waitingInfo);
    }
    // Uses the ID left in id by the failed lookup to build a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
