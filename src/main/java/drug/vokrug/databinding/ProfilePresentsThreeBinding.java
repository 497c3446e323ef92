/*
 * Holds typed references to the four image views of the profile_presents_three layout and to its
 * LinearLayout root, so callers reach them without repeated id lookups. Both inflate overloads
 * build the view tree and pass it to bind. bind looks up each required child by id and either
 * returns a filled instance or throws, naming the first id it could not find. Every field is final
 * and is set once in the private constructor, so an instance exists only when all four views were
 * found.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class ProfilePresentsThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView profilePresent1;

  @NonNull
  public final AppCompatImageView profilePresent2;

  @NonNull
  public final AppCompatImageView profilePresent3;

  @NonNull
  public final AppCompatImageView profilePresentNew;

  private ProfilePresentsThreeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView profilePresent1, @NonNull AppCompatImageView profilePresent2,
      @NonNull AppCompatImageView profilePresent3, @NonNull AppCompatImageView profilePresentNew) {
    this.rootView = rootView;
    this.profilePresent1 = profilePresent1;
    this.profilePresent2 = profilePresent2;
    this.profilePresent3 = profilePresent3;
    this.profilePresentNew = profilePresentNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePresentsThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePresentsThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root the parent's layout
    // parameters without attaching it. Attaching is done separately below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.profile_presents_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilePresentsThreeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in a fixed order. If profile_present_2 is absent, id still holds that
      // value at the break, so the exception names profile_present_2 and not a later view.
      id = R.id.profile_present_1;
      AppCompatImageView profilePresent1 = ViewBindings.findChildViewById(rootView, id);
      if (profilePresent1 == null) {
        break missingId;
      }

      id = R.id.profile_present_2;
      AppCompatImageView profilePresent2 = ViewBindings.findChildViewById(rootView, id);
      if (profilePresent2 == null) {
        break missingId;
      }

      id = R.id.profile_present_3;
      AppCompatImageView profilePresent3 = ViewBindings.findChildViewById(rootView, id);
      if (profilePresent3 == null) {
        break missingId;
      }

      id = R.id.profile_present_new;
      AppCompatImageView profilePresentNew = ViewBindings.findChildViewById(rootView, id);
      if (profilePresentNew == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a LinearLayout fails
      // with ClassCastException instead of the missing-view error.
      return new ProfilePresentsThreeBinding((LinearLayout) rootView, profilePresent1,
          profilePresent2, profilePresent3, profilePresentNew);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
