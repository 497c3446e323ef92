/*
 * Wraps the view_bottomsheet_caption layout, whose root is a single TextView with no children
 * looked up, so bind only checks and casts the given view.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.uikit.R;

public final class ViewBottomsheetCaptionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewBottomsheetCaptionBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomsheetCaptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomsheetCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the TextView root, not the parent; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_bottomsheet_caption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomsheetCaptionBinding bind(@NonNull View rootView) {
    // With no id lookup, nothing else dereferences the argument, and casting null would succeed
    // and store null. This check makes a null root fail at once. A non-TextView root throws
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewBottomsheetCaptionBinding((TextView) rootView);
  }
}
