/*
 * Wraps the inflated full-screen edit layout in typed references: inflate builds the view tree
 * from its layout resource and passes it to bind, which finds the message panel and shadow
 * children by id and keeps them with the root. bind throws on the first required child it cannot
 * find, so a constructed binding always holds non-null views. The root is cast to
 * ConstraintLayout, so a root of another type fails with ClassCastException.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.widget.keyboard.MessagePanel;

public final class ActivityFullScreenEditBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MessagePanel messagePanel;

  @NonNull
  public final FrameLayout shadow;

  private ActivityFullScreenEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull MessagePanel messagePanel, @NonNull FrameLayout shadow) {
    this.rootView = rootView;
    this.messagePanel = messagePanel;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params. Attaching is then
    // done explicitly, and attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_full_screen_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenEditBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves the block with id still set to the view it was seeking, so the
    // exception below names the first missing view, checking message_panel before shadow.
    missingId: {
      id = R.id.message_panel;
      MessagePanel messagePanel = ViewBindings.findChildViewById(rootView, id);
      if (messagePanel == null) {
        break missingId;
      }

      id = R.id.shadow;
      FrameLayout shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      return new ActivityFullScreenEditBinding((ConstraintLayout) rootView, messagePanel, shadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
