/*
 * Binds the icon_text_button_view layout, a ConstraintLayout containing an icon ImageView and a
 * TextView. bind looks up the two children by id and throws, naming the first one missing. btnRoot
 * is the root itself, so btnRoot and getRoot return one and the same object.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

public final class IconTextButtonViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnRoot;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  private IconTextButtonViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnRoot, @NonNull ImageView icon, @NonNull TextView text) {
    this.rootView = rootView;
    this.btnRoot = btnRoot;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTextButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconTextButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.icon_text_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconTextButtonViewBinding bind(@NonNull View rootView) {
    int id;
    // btnRoot comes from a cast, not a lookup, because findChildViewById searches only the root's
    // children and below, never the root itself. The cast runs before any id check, so a wrong
    // root type throws ClassCastException even when icon and text exist.
    missingId: {
      // The root view itself serves as the button container.
      ConstraintLayout btnRoot = (ConstraintLayout) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // rootView and btnRoot are the same view, so a listener or padding set through btnRoot also
      // applies to getRoot().
      return new IconTextButtonViewBinding((ConstraintLayout) rootView, btnRoot, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
