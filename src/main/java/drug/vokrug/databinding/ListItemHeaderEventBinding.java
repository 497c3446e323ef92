/*
 * Binds list_item_header_event: a LinearLayout root holding one FrameLayout, area_event.
 * area_event is the single required child checked by bind after either inflate overload builds the
 * tree.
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

public final class ListItemHeaderEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout areaEvent;

  private ListItemHeaderEventBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout areaEvent) {
    this.rootView = rootView;
    this.areaEvent = areaEvent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHeaderEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHeaderEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // parent while still returning the root itself.
    View root = inflater.inflate(R.layout.list_item_header_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHeaderEventBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, id is always R.id.area_event when the block is left by break.
    missingId: {
      id = R.id.area_event;
      FrameLayout areaEvent = ViewBindings.findChildViewById(rootView, id);
      if (areaEvent == null) {
        break missingId;
      }

      return new ListItemHeaderEventBinding((LinearLayout) rootView, areaEvent);
    }
    // The exception message carries the resource name of the missing id, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
