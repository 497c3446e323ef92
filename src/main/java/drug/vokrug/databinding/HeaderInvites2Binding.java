/*
 * Binds header_invites2, whose whole layout is one LocalizedTextView. inflate creates it and bind
 * wraps it without any child lookups.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class HeaderInvites2Binding implements ViewBinding {
  @NonNull
  private final LocalizedTextView rootView;

  private HeaderInvites2Binding(@NonNull LocalizedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LocalizedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderInvites2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderInvites2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The view is added only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.header_invites2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderInvites2Binding bind(@NonNull View rootView) {
    // The only check is for null, which throws with the parameter name. A root of another view
    // type fails at the cast instead, with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HeaderInvites2Binding((LocalizedTextView) rootView);
  }
}
