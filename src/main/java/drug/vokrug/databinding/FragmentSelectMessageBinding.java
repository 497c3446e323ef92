/*
 * Binds the select-message layout to its root and four typed children. `inflate` creates the tree
 * and may attach it to a parent, then hands the root to `bind`. `bind` verifies each required view
 * by id and either builds the binding or throws naming the first absent one. The fields are final
 * and fixed to that one tree.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import drug.vokrug.R;

/**
 * Built only by `bind`, so every field is non-null.
 */
public final class FragmentSelectMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain `View`, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final AppCompatImageView shadow;

  private FragmentSelectMessageBinding(@NonNull FrameLayout rootView, @NonNull View divider,
      @NonNull RecyclerView list, @NonNull LottieAnimationView loader,
      @NonNull AppCompatImageView shadow) {
    this.rootView = rootView;
    this.divider = divider;
    this.list = list;
    this.loader = loader;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation; `addView` runs only when attaching, and
   * then the parent must be non-null.
   */
  @NonNull
  public static FragmentSelectMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a full binding, or throws `NullPointerException` for a missing id, or
   * `ClassCastException` if the root is not a `FrameLayout`.
   */
  @NonNull
  public static FragmentSelectMessageBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Failing checks break out of this block past the return, so the throw below runs with `id`
    // set to the failed lookup.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // If `divider` and `list` exist but `loader` does not, the error names `loader` and `shadow`
      // is never looked up.
      id = R.id.loader;
      LottieAnimationView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.shadow;
      AppCompatImageView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root is cast to the `FrameLayout` that
      // `getRoot` returns.
      return new FragmentSelectMessageBinding((FrameLayout) rootView, divider, list, loader,
          shadow);
    }
    // The full resource name identifies the missing view in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
