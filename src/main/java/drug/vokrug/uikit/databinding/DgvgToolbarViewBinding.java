/*
 * Binds the dgvg_toolbar_view layout: a LinearLayout root with a divider View, a shadow
 * AppCompatImageView and a Toolbar. inflate builds the tree and passes it to bind. bind looks up
 * the three children in that order and either returns the binding or throws NullPointerException
 * naming the first missing id.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

public final class DgvgToolbarViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class carrying the divider id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView shadow;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The root LinearLayout itself, not a child; it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout toolbarArea;

  private DgvgToolbarViewBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull AppCompatImageView shadow, @NonNull Toolbar toolbar,
      @NonNull LinearLayout toolbarArea) {
    this.rootView = rootView;
    this.divider = divider;
    this.shadow = shadow;
    this.toolbar = toolbar;
    this.toolbarArea = toolbarArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DgvgToolbarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DgvgToolbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dgvg_toolbar_view, parent, false);
    // attachToParent true needs a non-null parent. Otherwise parent is used only for layout
    // params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DgvgToolbarViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // If several children are missing, the divider is reported first, then shadow, then toolbar.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.shadow;
      AppCompatImageView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and only after all three children are found. A
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout toolbarArea = (LinearLayout) rootView;

      return new DgvgToolbarViewBinding((LinearLayout) rootView, divider, shadow, toolbar,
          toolbarArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
