/*
 * Binds profile_presents_mine_two, a LinearLayout holding two image views, profile_present_1 and
 * profile_present_2. inflate creates the layout and passes its root to bind. bind resolves both
 * children by id in order and throws a NullPointerException naming the first one missing.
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

public final class ProfilePresentsMineTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView profilePresent1;

  @NonNull
  public final AppCompatImageView profilePresent2;

  private ProfilePresentsMineTwoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView profilePresent1, @NonNull AppCompatImageView profilePresent2) {
    this.rootView = rootView;
    this.profilePresent1 = profilePresent1;
    this.profilePresent2 = profilePresent2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePresentsMineTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePresentsMineTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the new root comes back; attaching follows when asked, and a
    // null parent then throws.
    View root = inflater.inflate(R.layout.profile_presents_mine_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilePresentsMineTwoBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks past the constructor call to the throw, with id still set to the
    // lookup that failed.
    missingId: {
      id = R.id.profile_present_1;
      // findChildViewById searches below rootView only and yields null when no descendant has the
      // id.
      AppCompatImageView profilePresent1 = ViewBindings.findChildViewById(rootView, id);
      if (profilePresent1 == null) {
        break missingId;
      }

      id = R.id.profile_present_2;
      AppCompatImageView profilePresent2 = ViewBindings.findChildViewById(rootView, id);
      if (profilePresent2 == null) {
        break missingId;
      }

      // Both views were found; the cast to LinearLayout throws ClassCastException for a root of
      // another type.
      return new ProfilePresentsMineTwoBinding((LinearLayout) rootView, profilePresent1,
          profilePresent2);
    }
    // For example, if profile_present_2 is missing, id equals R.id.profile_present_2 here, and its
    // full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
