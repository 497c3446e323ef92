/*
 * Binds the view_chip layout: a ConstraintLayout root with two AppCompatImageView icons and a
 * TextView found by id, plus a viewGroup field that is the root itself. bind looks the three
 * children up in order and throws NullPointerException with the first missing id's name. On
 * success it builds the binding with rootView and viewGroup set to the same object.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

public final class ViewChipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final TextView text;

  /**
   * The same object that getRoot returns, not a separate child, so changes made through either
   * reference affect one view.
   */
  @NonNull
  public final ConstraintLayout viewGroup;

  private ViewChipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView leftIcon, @NonNull AppCompatImageView rightIcon,
      @NonNull TextView text, @NonNull ConstraintLayout viewGroup) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.text = text;
    this.viewGroup = viewGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so that bind gets the chip's root. A true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChipBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // The first null lookup exits with id naming it. Example: if right_icon is missing, the
    // left_icon found just before is discarded and the message names right_icon.
    missingId: {
      id = R.id.left_icon;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.right_icon;
      AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Taken by casting the root, not by id lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the constructor call casts it again.
      ConstraintLayout viewGroup = (ConstraintLayout) rootView;

      // Both the rootView argument and viewGroup are the same object, cast twice.
      return new ViewChipBinding((ConstraintLayout) rootView, leftIcon, rightIcon, text, viewGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
