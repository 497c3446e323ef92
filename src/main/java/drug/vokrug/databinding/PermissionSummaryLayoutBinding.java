/*
 * Binds the permission_summary_layout tree: a next button, a description label, and the root
 * exposed a second time as layoutRoot. bind requires both children and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedButton;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class PermissionSummaryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocalizedButton buttonNext;

  @NonNull
  public final LocalizedTextView labelDescription;

  /**
   * This is the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  private PermissionSummaryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocalizedButton buttonNext, @NonNull LocalizedTextView labelDescription,
      @NonNull ConstraintLayout layoutRoot) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.labelDescription = labelDescription;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and adding is done by this method, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.permission_summary_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionSummaryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup. If button_next is found but label_description is not, the
    // break leaves id equal to R.id.label_description.
    missingId: {
      id = R.id.button_next;
      LocalizedButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.label_description;
      LocalizedTextView labelDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelDescription == null) {
        break missingId;
      }

      // No lookup happens here: the root itself serves as layoutRoot, so it can never be missing.
      // It can only be of the wrong type, which this cast reports with ClassCastException.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      return new PermissionSummaryLayoutBinding((ConstraintLayout) rootView, buttonNext,
          labelDescription, layoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
