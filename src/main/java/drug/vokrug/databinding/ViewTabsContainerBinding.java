/*
 * Binds a tabs container layout: a FrameLayout root holding a LinearLayout and a selection
 * indicator view. inflate builds and optionally attaches the view tree, then bind looks up
 * linear_layout and then selection_indicator, constructing the holder only when both exist and
 * otherwise throwing with the missing id's resource name.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.R.id;

public final class ViewTabsContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final View selectionIndicator;

  private ViewTabsContainerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull View selectionIndicator) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.selectionIndicator = selectionIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the FrameLayout that bind casts; attaching via
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_tabs_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabsContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.selection_indicator;
      // selection_indicator is typed as a plain View, so any widget with that id satisfies the
      // lookup.
      View selectionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectionIndicator == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a FrameLayout; a different type
      // throws ClassCastException.
      return new ViewTabsContainerBinding((FrameLayout) rootView, linearLayout, selectionIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
