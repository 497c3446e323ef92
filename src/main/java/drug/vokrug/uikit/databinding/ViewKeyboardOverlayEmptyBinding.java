/*
 * Binds an empty-keyboard overlay whose FrameLayout root holds one VerticalIconTextButton. inflate
 * creates the layout, adds it to parent only when asked, and passes the root to bind. bind looks
 * up that single button by ID and throws if it is absent.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.widget.buttons.VerticalIconTextButton;

public final class ViewKeyboardOverlayEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VerticalIconTextButton iconTextButtonView;

  private ViewKeyboardOverlayEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull VerticalIconTextButton iconTextButtonView) {
    this.rootView = rootView;
    this.iconTextButtonView = iconTextButtonView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKeyboardOverlayEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required child, the exception below can only ever name
      // R.id.icon_text_button_view.
      id = R.id.icon_text_button_view;
      VerticalIconTextButton iconTextButtonView = ViewBindings.findChildViewById(rootView, id);
      if (iconTextButtonView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the button is found, so a wrong root type shows
      // up as ClassCastException rather than the missing-view message.
      return new ViewKeyboardOverlayEmptyBinding((FrameLayout) rootView, iconTextButtonView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewKeyboardOverlayEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKeyboardOverlayEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_keyboard_overlay_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
