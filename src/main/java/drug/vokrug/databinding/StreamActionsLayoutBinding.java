/*
 * Binds the views of the stream_actions_layout layout to typed fields. inflate loads the layout
 * and passes its root to bind. bind finds the left action, right action and main action button by
 * id and constructs the binding only when all three exist. Otherwise it throws a
 * NullPointerException naming the first missing view. The root is exposed through getRoot as a
 * LinearLayout.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.hacks.DgvgButton;

public final class StreamActionsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionLeft;

  @NonNull
  public final ImageView actionRight;

  @NonNull
  public final DgvgButton mainActionButton;

  /**
   * Private, so every instance comes from bind with all three children already found.
   */
  private StreamActionsLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionLeft,
      @NonNull ImageView actionRight, @NonNull DgvgButton mainActionButton) {
    this.rootView = rootView;
    this.actionLeft = actionLeft;
    this.actionRight = actionRight;
    this.mainActionButton = mainActionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamActionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamActionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root for bind.
    // Attachment happens separately below.
    View root = inflater.inflate(R.layout.stream_actions_layout, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws here, so a parent is required whenever attachment
      // is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamActionsLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The checks run in a fixed order: if both action_left and main_action_button are missing,
      // the error names action_left.
      id = R.id.action_left;
      ImageView actionLeft = ViewBindings.findChildViewById(rootView, id);
      if (actionLeft == null) {
        break missingId;
      }

      id = R.id.action_right;
      ImageView actionRight = ViewBindings.findChildViewById(rootView, id);
      if (actionRight == null) {
        break missingId;
      }

      id = R.id.main_action_button;
      DgvgButton mainActionButton = ViewBindings.findChildViewById(rootView, id);
      if (mainActionButton == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new StreamActionsLayoutBinding((LinearLayout) rootView, actionLeft, actionRight,
          mainActionButton);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into a readable
    // package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
