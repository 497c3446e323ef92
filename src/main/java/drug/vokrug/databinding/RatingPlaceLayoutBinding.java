/*
 * Gives typed access to the rating place layout: an image on each side of a place-number text.
 * inflate builds the view tree from the layout resource and hands its root to bind, which looks up
 * the three children in turn. The instance is built only when all three are found; otherwise bind
 * throws with the missing view's resource name.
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

import drug.vokrug.R;

public final class RatingPlaceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftBranch;

  @NonNull
  public final TextView placeNumber;

  @NonNull
  public final ImageView rightBranch;

  private RatingPlaceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView leftBranch, @NonNull TextView placeNumber,
      @NonNull ImageView rightBranch) {
    this.rootView = rootView;
    this.leftBranch = leftBranch;
    this.placeNumber = placeNumber;
    this.rightBranch = rightBranch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingPlaceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingPlaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below rather than to the inflater, so the parent serves only
    // for layout params; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.rating_place_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingPlaceLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // Lookups run left_branch, place_number, right_branch; when several are missing, only the
    // first in this order is reported.
    missingId: {
      id = R.id.left_branch;
      ImageView leftBranch = ViewBindings.findChildViewById(rootView, id);
      if (leftBranch == null) {
        break missingId;
      }

      id = R.id.place_number;
      TextView placeNumber = ViewBindings.findChildViewById(rootView, id);
      if (placeNumber == null) {
        break missingId;
      }

      id = R.id.right_branch;
      ImageView rightBranch = ViewBindings.findChildViewById(rootView, id);
      if (rightBranch == null) {
        break missingId;
      }

      // The root element of the layout must be a ConstraintLayout for this cast to succeed.
      return new RatingPlaceLayoutBinding((ConstraintLayout) rootView, leftBranch, placeNumber,
          rightBranch);
    }
    // id still holds the lookup that failed; if only right_branch is missing, the message ends in
    // package:id/right_branch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
