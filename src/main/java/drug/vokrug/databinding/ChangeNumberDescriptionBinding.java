/*
 * Binds the change_number_description layout, a CoordinatorLayout root holding an action button,
 * an app bar and an included toolbar. The toolbar is not kept as a raw view: bind wraps it in
 * DgvgToolbarViewBinding, so callers reach its children through that nested binding. Required
 * views are checked in the order action_button, toolbar_area, toolbar_container, and the first one
 * missing is named in the thrown exception.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import drug.vokrug.R;
import drug.vokrug.uikit.databinding.DgvgToolbarViewBinding;
import drug.vokrug.uikit.hacks.DgvgButton;

public final class ChangeNumberDescriptionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final DgvgButton actionButton;

  @NonNull
  public final AppBarLayout toolbarArea;

  @NonNull
  public final DgvgToolbarViewBinding toolbarContainer;

  private ChangeNumberDescriptionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull DgvgButton actionButton, @NonNull AppBarLayout toolbarArea,
      @NonNull DgvgToolbarViewBinding toolbarContainer) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.toolbarArea = toolbarArea;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeNumberDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeNumberDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params, and the manual addView keeps bind working on this root.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.change_number_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeNumberDescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.action_button;
      DgvgButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.toolbar_area;
      AppBarLayout toolbarArea = ViewBindings.findChildViewById(rootView, id);
      if (toolbarArea == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      // Fetched as a plain View because only its id matters here. Typing its inner children is
      // left to DgvgToolbarViewBinding.bind.
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // Runs only once the container itself was found. The missing-id message below covers the
      // container but not anything the nested bind needs inside it.
      DgvgToolbarViewBinding binding_toolbarContainer = DgvgToolbarViewBinding.bind(toolbarContainer);

      // The cast requires a CoordinatorLayout root. toolbarContainer holds the nested binding, not
      // the container view.
      return new ChangeNumberDescriptionBinding((CoordinatorLayout) rootView, actionButton, toolbarArea,
          binding_toolbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
