/*
 * Binds the bs_complaint_actions layout, whose root LinearLayout is the only bound view; the
 * public root field and getRoot return the same object. inflate adds the view to a parent only on
 * request, and bind performs no child lookups.
 */
package drug.vokrug.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.messaging.R;

public final class BsComplaintActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout root;

  private BsComplaintActionsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsComplaintActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsComplaintActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the LinearLayout itself is returned; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.bs_complaint_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsComplaintActionsBinding bind(@NonNull View rootView) {
    // Casting null succeeds silently and no child lookup touches rootView, so this check is the
    // only guard against storing a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as rootView; a root of another view type throws a ClassCastException here.
    LinearLayout root = (LinearLayout) rootView;

    return new BsComplaintActionsBinding((LinearLayout) rootView, root);
  }
}
