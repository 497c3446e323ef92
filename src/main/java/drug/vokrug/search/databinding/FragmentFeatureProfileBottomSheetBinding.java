/*
 * Binds the feature-profile bottom sheet layout: its ConstraintLayout root and five required
 * children, one of them typed only as a plain View. inflate builds the tree and passes the root to
 * bind. bind resolves the children by id in a set order and either returns a fully populated
 * binding or throws a NullPointerException naming the first id it could not find.
 */
package drug.vokrug.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.search.R;

public final class FragmentFeatureProfileBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonDeny;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView headerChooseSex;

  @NonNull
  public final TextView headerText;

  /**
   * Held as a plain View, so callers need a cast to use any widget-specific methods.
   */
  @NonNull
  public final View view;

  /**
   * Reached only from bind, once all five children are present.
   */
  private FragmentFeatureProfileBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonDeny, @NonNull FrameLayout frameLayout,
      @NonNull TextView headerChooseSex, @NonNull TextView headerText, @NonNull View view) {
    this.rootView = rootView;
    this.buttonDeny = buttonDeny;
    this.frameLayout = frameLayout;
    this.headerChooseSex = headerChooseSex;
    this.headerText = headerText;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeatureProfileBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, leaving the caller to add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeatureProfileBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step, so the inflater returns the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_feature_profile_bottom_sheet, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeatureProfileBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // button_deny is looked up first, so if it and later views are missing, only button_deny is
      // reported.
      id = R.id.button_deny;
      Button buttonDeny = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeny == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.header_choose_sex;
      TextView headerChooseSex = ViewBindings.findChildViewById(rootView, id);
      if (headerChooseSex == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentFeatureProfileBottomSheetBinding((ConstraintLayout) rootView, buttonDeny,
          frameLayout, headerChooseSex, headerText, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
