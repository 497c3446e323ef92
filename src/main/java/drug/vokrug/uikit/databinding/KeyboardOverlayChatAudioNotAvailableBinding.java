/*
 * Binds the keyboard_overlay_chat_audio_not_available layout, a FrameLayout root holding one
 * VerticalIconTextButton, into a typed holder. Both inflate overloads inflate the layout and pass
 * the root to bind. bind looks up the button by id and builds the holder, or throws if the button
 * is absent.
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

public final class KeyboardOverlayChatAudioNotAvailableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VerticalIconTextButton iconTextButtonView;

  private KeyboardOverlayChatAudioNotAvailableBinding(@NonNull FrameLayout rootView,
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
  public static KeyboardOverlayChatAudioNotAvailableBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardOverlayChatAudioNotAvailableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and the view is added by
    // hand below; that step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.keyboard_overlay_chat_audio_not_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardOverlayChatAudioNotAvailableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the failure path below can name the view that was not
      // found.
      id = R.id.icon_text_button_view;
      VerticalIconTextButton iconTextButtonView = ViewBindings.findChildViewById(rootView, id);
      if (iconTextButtonView == null) {
        break missingId;
      }

      return new KeyboardOverlayChatAudioNotAvailableBinding((FrameLayout) rootView,
          iconTextButtonView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
