/*
 * Binds the gifts_activity_layout screen: a LinearLayout root holding a container frame, a
 * sale-info fragment container, an app bar and an included toolbar. bind finds each child by id.
 * For the toolbar, bind wraps the found view in its own DgvgToolbarViewBinding, so callers reach
 * the toolbar's views through a nested binding. A missing required view stops bind with an
 * exception naming it.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import drug.vokrug.R;
import drug.vokrug.uikit.databinding.DgvgToolbarViewBinding;

public final class GiftsActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Same object as rootView, since bind fills it from the root itself rather than from a child
   * lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FragmentContainerView saleInfo;

  @NonNull
  public final AppBarLayout toolbarArea;

  /**
   * Nested binding over the included toolbar view rather than the view itself. The toolbar's
   * children are reached through this binding's fields.
   */
  @NonNull
  public final DgvgToolbarViewBinding toolbarContainer;

  private GiftsActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull LinearLayout root,
      @NonNull FragmentContainerView saleInfo, @NonNull AppBarLayout toolbarArea,
      @NonNull DgvgToolbarViewBinding toolbarContainer) {
    this.rootView = rootView;
    this.container = container;
    this.root = root;
    this.saleInfo = saleInfo;
    this.toolbarArea = toolbarArea;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftsActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftsActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. Attaching is a separate step, and when it is
    // requested parent must be non-null.
    View root = inflater.inflate(R.layout.gifts_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftsActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Taken from a cast of the root, so this step has no id check and cannot reach the
      // missing-view path.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.sale_info;
      FragmentContainerView saleInfo = ViewBindings.findChildViewById(rootView, id);
      if (saleInfo == null) {
        break missingId;
      }

      id = R.id.toolbar_area;
      AppBarLayout toolbarArea = ViewBindings.findChildViewById(rootView, id);
      if (toolbarArea == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      // Looked up as a plain View because only the nested binding below needs its concrete
      // structure.
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // Delegates to the toolbar's own binding class, so the included layout's views are resolved
      // under the included root rather than this screen's root.
      DgvgToolbarViewBinding binding_toolbarContainer = DgvgToolbarViewBinding.bind(toolbarContainer);

      return new GiftsActivityLayoutBinding((LinearLayout) rootView, container, root, saleInfo,
          toolbarArea, binding_toolbarContainer);
    }
    // id still holds the last id tried, so the message names the first view that was not found,
    // for example R.id.sale_info when only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
