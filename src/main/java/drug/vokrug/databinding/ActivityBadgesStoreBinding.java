/*
 * Binds the activity_badges_store layout, whose CoordinatorLayout root holds a fragment container,
 * a Lottie loader inside its own container, and a toolbar within an app bar. inflate() inflates
 * the layout unattached, adds it to the parent only if asked, then calls bind(). bind() resolves
 * the five children in a fixed order and throws a NullPointerException naming the first ID it
 * cannot find. A successful bind returns a binding whose fields are all non-null.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

import drug.vokrug.R;

public final class ActivityBadgesStoreBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * The loader and loaderContainer are separate required views, so both IDs must exist in the
   * layout even if only one is shown at a time.
   */
  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final FrameLayout loaderContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarArea;

  private ActivityBadgesStoreBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull LottieAnimationView loader,
      @NonNull FrameLayout loaderContainer, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout toolbarArea) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.loader = loader;
    this.loaderContainer = loaderContainer;
    this.toolbar = toolbar;
    this.toolbarArea = toolbarArea;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBadgesStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent without attaching: the root gets no layout params derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBadgesStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; with attachToParent true the root is added manually, so the parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_badges_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBadgesStoreBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the message after a failed lookup names that view.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Each lookup searches below the root and breaks to the throw on null, so the order of these
      // checks decides which missing ID is reported when several are absent.
      id = R.id.loader;
      LottieAnimationView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.loader_container;
      FrameLayout loaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_area;
      AppBarLayout toolbarArea = ViewBindings.findChildViewById(rootView, id);
      if (toolbarArea == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top view is not a CoordinatorLayout
      // fails here with a ClassCastException.
      return new ActivityBadgesStoreBinding((CoordinatorLayout) rootView, fragmentContainer, loader,
          loaderContainer, toolbar, toolbarArea);
    }
    // getResourceName turns the stored ID into its full "package:type/name" string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
