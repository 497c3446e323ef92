/*
 * Inflates keyboard_overlay_chat_audio and binds all of its children: a FrameLayout overlay with
 * action and cancel images, timer and text views, progress and wave views, a content layout and a
 * PermissionsStubPanel. inflate builds the tree and hands its root to bind. bind looks up eight
 * children by id in a fixed order and builds the binding only if every one is found. The root is
 * also exposed a second time as layoutRoot, taken from the root directly rather than by lookup.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.widget.keyboard.PermissionsStubPanel;

public final class KeyboardOverlayChatAudioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView action;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final PermissionsStubPanel layoutPermissionStub;

  @NonNull
  public final FrameLayout layoutRoot;

  @NonNull
  public final View progress;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView timer;

  @NonNull
  public final View wave;

  private KeyboardOverlayChatAudioBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView action, @NonNull ImageView cancel,
      @NonNull RelativeLayout layoutContent, @NonNull PermissionsStubPanel layoutPermissionStub,
      @NonNull FrameLayout layoutRoot, @NonNull View progress, @NonNull TextView text,
      @NonNull TextView timer, @NonNull View wave) {
    this.rootView = rootView;
    this.action = action;
    this.cancel = cancel;
    this.layoutContent = layoutContent;
    this.layoutPermissionStub = layoutPermissionStub;
    this.layoutRoot = layoutRoot;
    this.progress = progress;
    this.text = text;
    this.timer = timer;
    this.wave = wave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardOverlayChatAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardOverlayChatAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below so that inflate keeps returning the FrameLayout. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.keyboard_overlay_chat_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardOverlayChatAudioBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.action;
      ImageView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_permission_stub;
      // The lookup is typed by the variable. A view with this id that is not a
      // PermissionsStubPanel would therefore fail with ClassCastException instead of being
      // reported as missing.
      PermissionsStubPanel layoutPermissionStub = ViewBindings.findChildViewById(rootView, id);
      if (layoutPermissionStub == null) {
        break missingId;
      }

      // layoutRoot is the root itself, so it has no id check and id is left unchanged here.
      // layoutRoot and getRoot() return the same FrameLayout.
      FrameLayout layoutRoot = (FrameLayout) rootView;

      id = R.id.progress;
      // progress and wave are kept as plain View, so any view type with these ids is accepted.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.wave;
      View wave = ViewBindings.findChildViewById(rootView, id);
      if (wave == null) {
        break missingId;
      }

      // Eight lookups precede this line. If, say, timer and wave are both absent, the block breaks
      // at timer and only that name reaches the message.
      return new KeyboardOverlayChatAudioBinding((FrameLayout) rootView, action, cancel,
          layoutContent, layoutPermissionStub, layoutRoot, progress, text, timer, wave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
