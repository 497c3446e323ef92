/*
 * Binds the fragment_events_list layout to typed fields. It covers a NestedCoordinatorLayout root,
 * two FragmentContainerView hosts, a FloatingActionButton, a ConstraintLayout loader and an
 * AppCompatImageView shadow. Both inflate overloads inflate the layout without attaching it,
 * optionally add it to parent, and hand the root to bind. bind resolves the five required views in
 * a fixed order and builds the binding only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import drug.vokrug.R;
import drug.vokrug.uikit.widget.NestedCoordinatorLayout;

public final class FragmentEventsListBinding implements ViewBinding {
  /**
   * Root typed as the app's NestedCoordinatorLayout; bind's cast requires the layout root to be of
   * that class.
   */
  @NonNull
  private final NestedCoordinatorLayout rootView;

  /**
   * A FragmentContainerView only hosts a fragment; the binding exposes the container view, not
   * whatever fragment is placed in it.
   */
  @NonNull
  public final FragmentContainerView eventListFragment;

  @NonNull
  public final FloatingActionButton floatingButton;

  /**
   * Typed as a ConstraintLayout, so the view carrying R.id.loader in this layout must be a
   * ConstraintLayout or a subclass for the field to hold it.
   */
  @NonNull
  public final ConstraintLayout loader;

  @NonNull
  public final FragmentContainerView saleInfo;

  @NonNull
  public final AppCompatImageView shadow;

  private FragmentEventsListBinding(@NonNull NestedCoordinatorLayout rootView,
      @NonNull FragmentContainerView eventListFragment,
      @NonNull FloatingActionButton floatingButton, @NonNull ConstraintLayout loader,
      @NonNull FragmentContainerView saleInfo, @NonNull AppCompatImageView shadow) {
    this.rootView = rootView;
    this.eventListFragment = eventListFragment;
    this.floatingButton = floatingButton;
    this.loader = loader;
    this.saleInfo = saleInfo;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public NestedCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root's layout params from XML are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate's return value the layout root rather than parent, which is why
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_events_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order: event_list_fragment, floating_button, loader, sale_info,
      // shadow. A break at any step skips the remaining ones.
      id = R.id.event_list_fragment;
      FragmentContainerView eventListFragment = ViewBindings.findChildViewById(rootView, id);
      if (eventListFragment == null) {
        break missingId;
      }

      id = R.id.floating_button;
      FloatingActionButton floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = R.id.loader;
      ConstraintLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.sale_info;
      FragmentContainerView saleInfo = ViewBindings.findChildViewById(rootView, id);
      if (saleInfo == null) {
        break missingId;
      }

      id = R.id.shadow;
      AppCompatImageView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // The root is cast to NestedCoordinatorLayout only after all five children were found.
      return new FragmentEventsListBinding((NestedCoordinatorLayout) rootView, eventListFragment,
          floatingButton, loader, saleInfo, shadow);
    }
    // Turns the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
