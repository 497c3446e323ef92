/*
 * Binds the contacts_empty_stub_layout tree, whose ConstraintLayout root doubles as the empty
 * field and holds one localized description label. Both inflate overloads pass the tree to bind,
 * which needs only that label to be present.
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
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class ContactsEmptyStubLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout empty;

  @NonNull
  public final LocalizedTextView labelDescription;

  private ContactsEmptyStubLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout empty, @NonNull LocalizedTextView labelDescription) {
    this.rootView = rootView;
    this.empty = empty;
    this.labelDescription = labelDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsEmptyStubLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsEmptyStubLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; the root is added to it only through addView below,
    // when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.contacts_empty_stub_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsEmptyStubLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // empty and rootView are the same object, so changing one changes getRoot(). A root of
      // another type throws ClassCastException before the label lookup.
      ConstraintLayout empty = (ConstraintLayout) rootView;

      id = R.id.label_description;
      // label_description is the only required child, so it is the only id the missing-view error
      // can name.
      LocalizedTextView labelDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelDescription == null) {
        break missingId;
      }

      return new ContactsEmptyStubLayoutBinding((ConstraintLayout) rootView, empty,
          labelDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
