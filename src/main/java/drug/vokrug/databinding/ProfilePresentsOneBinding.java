/*
 * Binds profile_presents_one, a LinearLayout holding one present image, profile_present_1, and the
 * image view profile_present_new. inflate builds the layout and passes its root to bind. bind
 * resolves both children in order and throws a NullPointerException naming the first one missing.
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

public final class ProfilePresentsOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView profilePresent1;

  @NonNull
  public final AppCompatImageView profilePresentNew;

  private ProfilePresentsOneBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView profilePresent1,
      @NonNull AppCompatImageView profilePresentNew) {
    this.rootView = rootView;
    this.profilePresent1 = profilePresent1;
    this.profilePresentNew = profilePresentNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePresentsOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePresentsOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the new root is returned; attaching, when requested, is done below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_presents_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilePresentsOneBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw below, skipping construction, with id left at the
    // failing lookup.
    missingId: {
      id = R.id.profile_present_1;
      AppCompatImageView profilePresent1 = ViewBindings.findChildViewById(rootView, id);
      if (profilePresent1 == null) {
        break missingId;
      }

      // Checked after profile_present_1, so when both views are absent only profile_present_1 is
      // reported.
      id = R.id.profile_present_new;
      AppCompatImageView profilePresentNew = ViewBindings.findChildViewById(rootView, id);
      if (profilePresentNew == null) {
        break missingId;
      }

      // Both lookups succeeded; the LinearLayout cast throws ClassCastException if the root is of
      // another type.
      return new ProfilePresentsOneBinding((LinearLayout) rootView, profilePresent1,
          profilePresentNew);
    }
    // Turns the failing id into its full resource name, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
