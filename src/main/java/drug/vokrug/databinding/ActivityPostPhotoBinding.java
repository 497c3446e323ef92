/*
 * Wraps the inflated post-photo layout in typed references: inflate builds the view tree from its
 * layout resource and hands it to bind. bind finds the back button, message panel and photo
 * children by id and keeps them with the root. A constructed binding always holds non-null views,
 * since bind throws on the first child it cannot find.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.widget.keyboard.MessagePanel;

public final class ActivityPostPhotoBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final MessagePanel messagePanel;

  @NonNull
  public final ImageView photo;

  private ActivityPostPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull ConstraintLayout layoutRoot,
      @NonNull MessagePanel messagePanel, @NonNull ImageView photo) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.layoutRoot = layoutRoot;
    this.messagePanel = messagePanel;
    this.photo = photo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params here, and addView does the attaching.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_post_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order action_back, message_panel, photo. A break leaves id at the one
    // that failed, so the message names it and no later ones.
    missingId: {
      id = R.id.action_back;
      ImageView actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      // layoutRoot is the root itself rather than a found child, so it cannot be missing. The cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.message_panel;
      MessagePanel messagePanel = ViewBindings.findChildViewById(rootView, id);
      if (messagePanel == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      return new ActivityPostPhotoBinding((ConstraintLayout) rootView, actionBack, layoutRoot,
          messagePanel, photo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
