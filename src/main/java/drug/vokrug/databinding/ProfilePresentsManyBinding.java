/*
 * Binds profile_presents_many, a LinearLayout with image views profile_present_1 to
 * profile_present_3, an image view profile_present_new and a text view profile_present_count.
 * inflate builds the layout and passes its root to bind. bind finds the five children in
 * declaration order and throws on the first one that is absent, naming it. After that, the binding
 * only holds the references it found.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class ProfilePresentsManyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView profilePresent1;

  @NonNull
  public final AppCompatImageView profilePresent2;

  @NonNull
  public final AppCompatImageView profilePresent3;

  @NonNull
  public final TextView profilePresentCount;

  @NonNull
  public final AppCompatImageView profilePresentNew;

  private ProfilePresentsManyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView profilePresent1, @NonNull AppCompatImageView profilePresent2,
      @NonNull AppCompatImageView profilePresent3, @NonNull TextView profilePresentCount,
      @NonNull AppCompatImageView profilePresentNew) {
    this.rootView = rootView;
    this.profilePresent1 = profilePresent1;
    this.profilePresent2 = profilePresent2;
    this.profilePresent3 = profilePresent3;
    this.profilePresentCount = profilePresentCount;
    this.profilePresentNew = profilePresentNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePresentsManyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePresentsManyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the new root; when attachToParent is true, the
    // root is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.profile_presents_many, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilePresentsManyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order. If both profile_present_2 and profile_present_count are absent,
    // only profile_present_2 is reported, because the first break ends the search.
    missingId: {
      id = R.id.profile_present_1;
      // findChildViewById searches below rootView only, returning null when no descendant has the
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

      id = R.id.profile_present_3;
      AppCompatImageView profilePresent3 = ViewBindings.findChildViewById(rootView, id);
      if (profilePresent3 == null) {
        break missingId;
      }

      id = R.id.profile_present_count;
      TextView profilePresentCount = ViewBindings.findChildViewById(rootView, id);
      if (profilePresentCount == null) {
        break missingId;
      }

      id = R.id.profile_present_new;
      AppCompatImageView profilePresentNew = ViewBindings.findChildViewById(rootView, id);
      if (profilePresentNew == null) {
        break missingId;
      }

      // All five views were found; the root is then cast to LinearLayout, which throws
      // ClassCastException if the root is of another type.
      return new ProfilePresentsManyBinding((LinearLayout) rootView, profilePresent1, profilePresent2,
          profilePresent3, profilePresentCount, profilePresentNew);
    }
    // id holds the lookup that broke out of the block, so the message names the missing view by
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
