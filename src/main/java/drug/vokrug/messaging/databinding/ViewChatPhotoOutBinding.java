/*
 * Binds the outgoing photo chat row, a LinearLayout root with seven required children. inflate
 * produces a detached tree, optionally adds it to a parent, and hands it to bind. bind resolves
 * every child by ID below the root, throws NullPointerException with the resource name on the
 * first miss, then constructs the binding. Fields are final and public, so callers read the views
 * directly after one successful bind. The children are the same as in ViewChatPhotoSendingBinding
 * except that there is no actionPause.
 */
package drug.vokrug.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.messaging.PhotoMessageView;
import drug.vokrug.messaging.R;
import drug.vokrug.uikit.widget.progressbar.CircleProgress;
import drug.vokrug.uikit.widget.progressbar.MaterialProgressBar;

public final class ViewChatPhotoOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionCancel;

  @NonNull
  public final ImageView actionRetry;

  /**
   * loader and progress are separate views of different types, and both are required.
   */
  @NonNull
  public final MaterialProgressBar loader;

  @NonNull
  public final PhotoMessageView photo;

  @NonNull
  public final CircleProgress progress;

  @NonNull
  public final CheckBox selectionCheckbox;

  @NonNull
  public final View spacing;

  /**
   * Private, so bind is the only path that creates instances.
   */
  private ViewChatPhotoOutBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionCancel,
      @NonNull ImageView actionRetry, @NonNull MaterialProgressBar loader,
      @NonNull PhotoMessageView photo, @NonNull CircleProgress progress,
      @NonNull CheckBox selectionCheckbox, @NonNull View spacing) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.actionRetry = actionRetry;
    this.loader = loader;
    this.photo = photo;
    this.progress = progress;
    this.selectionCheckbox = selectionCheckbox;
    this.spacing = spacing;
  }

  /**
   * Returns the same LinearLayout that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatPhotoOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatPhotoOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root itself, which the later cast
    // requires.
    View root = inflater.inflate(R.layout.view_chat_photo_out, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatPhotoOutBinding bind(@NonNull View rootView) {
    // Checks run in field order, so with both action_cancel and action_retry missing, the message
    // names action_cancel. It reads "Missing required view with ID: " followed by a resource name
    // of the form package:id/action_cancel.
    ImageView actionCancel = ViewBindings.findChildViewById(rootView, R.id.action_cancel);
    if (actionCancel == null) {
      String missingId = rootView.getResources().getResourceName(R.id.action_cancel);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ImageView actionRetry = ViewBindings.findChildViewById(rootView, R.id.action_retry);
    if (actionRetry == null) {
      String missingId = rootView.getResources().getResourceName(R.id.action_retry);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    MaterialProgressBar loader = ViewBindings.findChildViewById(rootView, R.id.loader);
    if (loader == null) {
      String missingId = rootView.getResources().getResourceName(R.id.loader);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    PhotoMessageView photo = ViewBindings.findChildViewById(rootView, R.id.photo);
    if (photo == null) {
      String missingId = rootView.getResources().getResourceName(R.id.photo);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    CircleProgress progress = ViewBindings.findChildViewById(rootView, R.id.progress);
    if (progress == null) {
      String missingId = rootView.getResources().getResourceName(R.id.progress);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    CheckBox selectionCheckbox = ViewBindings.findChildViewById(rootView, R.id.selection_checkbox);
    if (selectionCheckbox == null) {
      String missingId = rootView.getResources().getResourceName(R.id.selection_checkbox);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    View spacing = ViewBindings.findChildViewById(rootView, R.id.spacing);
    if (spacing == null) {
      String missingId = rootView.getResources().getResourceName(R.id.spacing);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Reached only when all seven lookups succeed; a ViewGroup root that is not a LinearLayout
    // fails here.
    return new ViewChatPhotoOutBinding((LinearLayout) rootView, actionCancel, actionRetry, loader,
        photo, progress, selectionCheckbox, spacing);
  }
}
