/*
 * Binds the dialog_present_categories layout, whose root is a ConstraintLayout holding a
 * RecyclerView and a FragmentContainerView. The inflate overloads inflate the layout and then pass
 * the result to bind, which looks up the two child views and fails fast if either one is absent.
 * The binding keeps the root and both children as fixed references.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class DialogPresentCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FragmentContainerView saleInfo;

  private DialogPresentCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView list, @NonNull FragmentContainerView saleInfo) {
    this.rootView = rootView;
    this.list = list;
    this.saleInfo = saleInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPresentCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPresentCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the inflater build layout params from the
    // parent but return the inflated root, so the root can be attached manually below. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_present_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPresentCategoriesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // holding the first ID that was not found. For example, if list exists but sale_info does not,
    // the exception names sale_info.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.sale_info;
      FragmentContainerView saleInfo = ViewBindings.findChildViewById(rootView, id);
      if (saleInfo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both children are found; a root of another
      // type throws ClassCastException here.
      return new DialogPresentCategoriesBinding((ConstraintLayout) rootView, list, saleInfo);
    }
    // The numeric ID is turned into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
