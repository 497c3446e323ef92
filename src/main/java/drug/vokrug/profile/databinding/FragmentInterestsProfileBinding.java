/*
 * Gives typed access to the fragment_interests_profile layout. The ConstraintLayout root holds a
 * bottom divider, an ActionBannerView, a ChipGroup and a title TextView. inflate builds the tree
 * and passes its root to bind, and bind can also wrap a root inflated by other means. bind
 * searches the four children by id in a fixed order. It returns a holder of final references only
 * when all of them exist, and otherwise throws a NullPointerException naming the first absent one.
 */
package drug.vokrug.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import drug.vokrug.profile.R;
import drug.vokrug.uikit.widget.ActionBannerView;

public final class FragmentInterestsProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ActionBannerView emptyInterestsBanner;

  @NonNull
  public final ChipGroup interestsGroup;

  @NonNull
  public final TextView title;

  private FragmentInterestsProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerBottom, @NonNull ActionBannerView emptyInterestsBanner,
      @NonNull ChipGroup interestsGroup, @NonNull TextView title) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.emptyInterestsBanner = emptyInterestsBanner;
    this.interestsGroup = interestsGroup;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInterestsProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root is detached and has no container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInterestsProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the call return the inflated root instead of parent, so bind receives
    // the right view. If attachToParent is true, parent must not be null, since addView is called
    // on it.
    View root = inflater.inflate(R.layout.fragment_interests_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInterestsProfileBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set just before each search, a break carries the id of the first child not
    // found. For instance, a missing interests_group ends the search before title is looked up.
    missingId: {
      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.empty_interests_banner;
      ActionBannerView emptyInterestsBanner = ViewBindings.findChildViewById(rootView, id);
      if (emptyInterestsBanner == null) {
        break missingId;
      }

      id = R.id.interests_group;
      ChipGroup interestsGroup = ViewBindings.findChildViewById(rootView, id);
      if (interestsGroup == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the cast then requires the root to be a
      // ConstraintLayout.
      return new FragmentInterestsProfileBinding((ConstraintLayout) rootView, dividerBottom,
          emptyInterestsBanner, interestsGroup, title);
    }
    // getResourceName maps the numeric id to its name so the error message points at the missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
