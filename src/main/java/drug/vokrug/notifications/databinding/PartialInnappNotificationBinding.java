/*
 * Wraps the partial_innapp_notification layout, whose root is a FragmentContainerView and is the
 * only view the binding exposes. inflate creates the view and may add it to parent; bind checks
 * the root for null and casts it, so a root of another type throws ClassCastException.
 */
package drug.vokrug.notifications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.notifications.R;

public final class PartialInnappNotificationBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView inappNotificationRoot;

  private PartialInnappNotificationBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView inappNotificationRoot) {
    this.rootView = rootView;
    this.inappNotificationRoot = inappNotificationRoot;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialInnappNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialInnappNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding the view by hand keeps parent's layout
    // parameters while leaving attachment to the flag; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.partial_innapp_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialInnappNotificationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // inappNotificationRoot and rootView end up as the same object.
    FragmentContainerView inappNotificationRoot = (FragmentContainerView) rootView;

    return new PartialInnappNotificationBinding((FragmentContainerView) rootView,
        inappNotificationRoot);
  }
}
