/*
 * Binds the bs_viewers_list layout, exposing a ComposeView, a CoordinatorLayout and the
 * ConstraintLayout root. Only the first two are looked up as children. mainLayout is the root
 * itself, so it and getRoot return the same object. Either inflate overload ends in bind, which
 * throws naming the first required child it cannot find.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class BsViewersListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ConstraintLayout mainLayout;

  private BsViewersListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull CoordinatorLayout coordinator,
      @NonNull ConstraintLayout mainLayout) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.coordinator = coordinator;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsViewersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsViewersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params, and the manual addView keeps the returned view the
    // layout's own root. A true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.bs_viewers_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsViewersListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // compose_view is searched before coordinator. With both absent, the exception names
      // compose_view.
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      // No lookup for mainLayout, since it is the root cast. Nothing can be missing here, and
      // mainLayout is always the same object as getRoot().
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      return new BsViewersListBinding((ConstraintLayout) rootView, composeView, coordinator,
          mainLayout);
    }
    // Only reached after a failed lookup, so id here is compose_view or coordinator, never the
    // root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
