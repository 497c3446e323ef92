/*
 * Binds profile_presents_mine_four, a LinearLayout holding four image views, profile_present_1 to
 * profile_present_4, with no count text and no new-present marker. The flow matches the other
 * bindings: inflate creates the root, and bind finds each child by id in order. The first missing
 * child ends binding with a NullPointerException that carries its resource name.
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

public final class ProfilePresentsMineFourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView profilePresent1;

  @NonNull
  public final AppCompatImageView profilePresent2;

  @NonNull
  public final AppCompatImageView profilePresent3;

  @NonNull
  public final AppCompatImageView profilePresent4;

  private ProfilePresentsMineFourBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView profilePresent1, @NonNull AppCompatImageView profilePresent2,
      @NonNull AppCompatImageView profilePresent3, @NonNull AppCompatImageView profilePresent4) {
    this.rootView = rootView;
    this.profilePresent1 = profilePresent1;
    this.profilePresent2 = profilePresent2;
    this.profilePresent3 = profilePresent3;
    this.profilePresent4 = profilePresent4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePresentsMineFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePresentsMineFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the new root is returned; attaching to parent, if requested, follows by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_presents_mine_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilePresentsMineFourBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out to the throw below, skipping construction; id keeps the value of
    // the lookup that failed.
    missingId: {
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

      id = R.id.profile_present_4;
      AppCompatImageView profilePresent4 = ViewBindings.findChildViewById(rootView, id);
      if (profilePresent4 == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the LinearLayout cast throws
      // ClassCastException for another root type.
      return new ProfilePresentsMineFourBinding((LinearLayout) rootView, profilePresent1,
          profilePresent2, profilePresent3, profilePresent4);
    }
    // For example, a layout lacking profile_present_3 breaks with id set to
    // R.id.profile_present_3, and that resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
