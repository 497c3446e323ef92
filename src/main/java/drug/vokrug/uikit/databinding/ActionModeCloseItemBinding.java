/*
 * Wraps the action_mode_close_item layout, whose root is itself the single AppCompatImageView, so
 * the root and actionModeCloseButton refer to the same view. inflate builds the view and hands it
 * to bind, which only casts the root and does no child lookup.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.uikit.R;

public final class ActionModeCloseItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView actionModeCloseButton;

  private ActionModeCloseItemBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView actionModeCloseButton) {
    this.rootView = rootView;
    this.actionModeCloseButton = actionModeCloseButton;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionModeCloseItemBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message "rootView" before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatImageView actionModeCloseButton = (AppCompatImageView) rootView;
    return new ActionModeCloseItemBinding((AppCompatImageView) rootView, actionModeCloseButton);
  }

  @NonNull
  public static ActionModeCloseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionModeCloseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, or the addView call below throws.
    View root = inflater.inflate(R.layout.action_mode_close_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
