/*
 * Wraps an inflated fragment_moderation layout whose root view is itself a FrameLayout. That same
 * view is exposed twice: as the private root returned by getRoot and as the public nestedFragment
 * field. Callers either inflate the layout through an inflate overload, which ends in bind, or
 * call bind on a view they already have.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

public final class FragmentModerationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout nestedFragment;

  private FragmentModerationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout nestedFragment) {
    this.rootView = rootView;
    this.nestedFragment = nestedFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModerationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModerationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_moderation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModerationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here because nestedFragment is the root itself. The cast throws
    // ClassCastException if the layout root is not a FrameLayout.
    FrameLayout nestedFragment = (FrameLayout) rootView;

    return new FragmentModerationBinding((FrameLayout) rootView, nestedFragment);
  }
}
