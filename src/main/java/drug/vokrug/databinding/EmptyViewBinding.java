/*
 * Binds the empty_view layout, keeping only its root as a plain View with no child references.
 * inflate always hands the result to bind, which checks the root for null and wraps it.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private EmptyViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching; addView below attaches it only when asked and
    // needs a non-null parent then.
    View root = inflater.inflate(R.layout.empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    // With no children to look up and no cast, this null check is the only validation bind
    // performs. Any root view type is accepted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyViewBinding(rootView);
  }
}
