/*
 * Binds a row layout with a description text and an icon image under a ConstraintLayout root. Both
 * inflate overloads funnel into bind. bind looks up description first and icon second, and returns
 * the binding only if both exist.
 */
package drug.vokrug.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import drug.vokrug.messaging.R;

public final class ImpressNextMessageInTopViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView description;

  /**
   * The view must be declared in the layout as AppCompatImageView or a subclass of it. A different
   * type fails at the assignment in bind with a ClassCastException, not with the missing-view
   * exception.
   */
  @NonNull
  public final AppCompatImageView icon;

  private ImpressNextMessageInTopViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView description, @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    this.description = description;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImpressNextMessageInTopViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This equals inflate(inflater, null, false). The root stays detached, and its layout_
    // parameters are not applied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImpressNextMessageInTopViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.impress_next_message_in_top_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImpressNextMessageInTopViewHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new ImpressNextMessageInTopViewHolderBinding((ConstraintLayout) rootView, description,
          icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
