/*
 * Gives typed access to the photo step of sign-up: two TextViews, a label, a MaterialButton and an
 * included selector block, under a ConstraintLayout root. inflate creates the tree and passes it
 * to bind. bind finds each view by ID in a fixed order and hands the included selector's view to
 * AuthPhotoSelectorBinding.bind, keeping that nested binding rather than the raw view. The first
 * ID that cannot be found ends the lookup with a NullPointerException naming it. When every ID is
 * found, the constructor stores all five references, none of them null.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import drug.vokrug.R;

public final class FragmentAuthPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AuthPhotoSelectorBinding authPhotoSelector;

  @NonNull
  public final MaterialButton buttonSelect;

  @NonNull
  public final TextView photoLabel;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private FragmentAuthPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AuthPhotoSelectorBinding authPhotoSelector, @NonNull MaterialButton buttonSelect,
      @NonNull TextView photoLabel, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.authPhotoSelector = authPhotoSelector;
    this.buttonSelect = buttonSelect;
    this.photoLabel = photoLabel;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned view is its own root; with attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_auth_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.auth_photo_selector;
      // Fetched as a plain View because only its ID is checked here; its typed wrapping happens on
      // the next step.
      View authPhotoSelector = ViewBindings.findChildViewById(rootView, id);
      if (authPhotoSelector == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null; it may still fail
      // on its own inner IDs.
      AuthPhotoSelectorBinding binding_authPhotoSelector = AuthPhotoSelectorBinding.bind(authPhotoSelector);

      // Lookups run in declaration order, so with both the selector and this button missing, the
      // error names auth_photo_selector.
      id = R.id.button_select;
      MaterialButton buttonSelect = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelect == null) {
        break missingId;
      }

      id = R.id.photo_label;
      TextView photoLabel = ViewBindings.findChildViewById(rootView, id);
      if (photoLabel == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a different root throws
      // ClassCastException.
      return new FragmentAuthPhotoBinding((ConstraintLayout) rootView, binding_authPhotoSelector,
          buttonSelect, photoLabel, subtitle, title);
    }
    // The loop-free error path reads id as left by the last attempted lookup and turns it into a
    // readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
