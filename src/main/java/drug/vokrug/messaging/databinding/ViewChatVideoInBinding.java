/*
 * Binds the view_chat_video_in layout to final fields: a RelativeLayout root with action, avatar
 * and image ImageViews, an info TextView, a selection checkbox and spacing. inflate builds the
 * tree and delegates to bind. bind resolves all six children and returns the binding only when
 * each exists; otherwise it throws a NullPointerException naming the first absent id. Unlike the
 * text bindings, it has no time field.
 */
package drug.vokrug.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.messaging.R;

public final class ViewChatVideoInBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout before storing it, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView action;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView info;

  @NonNull
  public final CheckBox selectionCheckbox;

  @NonNull
  public final View spacing;

  private ViewChatVideoInBinding(@NonNull RelativeLayout rootView, @NonNull ImageView action,
      @NonNull ImageView avatar, @NonNull ImageView image, @NonNull TextView info,
      @NonNull CheckBox selectionCheckbox, @NonNull View spacing) {
    this.rootView = rootView;
    this.action = action;
    this.avatar = avatar;
    this.image = image;
    this.info = info;
    this.selectionCheckbox = selectionCheckbox;
    this.spacing = spacing;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatVideoInBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatVideoInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only takes layout params from parent; attaching is the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_chat_video_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatVideoInBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each null lookup breaks to the throw; with action and avatar present but image missing, the
    // third check breaks out and image's id is reported.
    missingId: {
      id = R.id.action;
      ImageView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.selection_checkbox;
      CheckBox selectionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectionCheckbox == null) {
        break missingId;
      }

      id = R.id.spacing;
      View spacing = ViewBindings.findChildViewById(rootView, id);
      if (spacing == null) {
        break missingId;
      }

      return new ViewChatVideoInBinding((RelativeLayout) rootView, action, avatar, image, info,
          selectionCheckbox, spacing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
