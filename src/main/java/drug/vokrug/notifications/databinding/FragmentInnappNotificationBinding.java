/*
 * Wraps the fragment_innapp_notification layout in a typed holder: inflate creates the view tree,
 * and bind finds the CardView child and treats the root itself as the SwipeableFramelayout. A
 * required child that cannot be found ends in a NullPointerException naming the missing resource,
 * so callers get either a complete binding or an exception.
 */
package drug.vokrug.notifications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.notifications.R;
import drug.vokrug.uikit.widget.SwipeableFramelayout;

public final class FragmentInnappNotificationBinding implements ViewBinding {
  @NonNull
  private final SwipeableFramelayout rootView;

  @NonNull
  public final CardView inappNotificationContainer;

  @NonNull
  public final SwipeableFramelayout inAppRoot;

  private FragmentInnappNotificationBinding(@NonNull SwipeableFramelayout rootView,
      @NonNull CardView inappNotificationContainer, @NonNull SwipeableFramelayout inAppRoot) {
    this.rootView = rootView;
    this.inappNotificationContainer = inappNotificationContainer;
    this.inAppRoot = inAppRoot;
  }

  @Override
  @NonNull
  public SwipeableFramelayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInnappNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInnappNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself: parent only supplies layout parameters, and
    // attaching happens below when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_innapp_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInnappNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error path,
    // with id still set to the view that was not found.
    missingId: {
      id = R.id.inapp_notification_container;
      CardView inappNotificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (inappNotificationContainer == null) {
        break missingId;
      }

      // The root view must itself be a SwipeableFramelayout, or this cast throws
      // ClassCastException; inAppRoot and rootView end up as the same object.
      SwipeableFramelayout inAppRoot = (SwipeableFramelayout) rootView;

      return new FragmentInnappNotificationBinding((SwipeableFramelayout) rootView,
          inappNotificationContainer, inAppRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
