/*
 * Binds the photo-sending chat row, a LinearLayout root with eight required children: the seven of
 * ViewChatPhotoOutBinding plus a pause action. Creation always passes through bind, either
 * directly on an existing view or through the inflate overloads, which inflate detached,
 * optionally attach, then bind. bind resolves children by ID in field order and stops on the first
 * absent one with a NullPointerException naming its resource. Only then does it call the private
 * constructor, so a returned binding never holds a null view. getRoot hands back the outer
 * LinearLayout for placing in a hierarchy.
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

public final class ViewChatPhotoSendingBinding implements ViewBinding {
  /**
   * Private holder for the root; every public field is a view found below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionCancel;

  /**
   * Among the three photo row bindings, only this one has a pause action.
   */
  @NonNull
  public final ImageView actionPause;

  @NonNull
  public final ImageView actionRetry;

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
   * Takes the root and the eight children in the order bind resolves them.
   */
  private ViewChatPhotoSendingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionCancel, @NonNull ImageView actionPause,
      @NonNull ImageView actionRetry, @NonNull MaterialProgressBar loader,
      @NonNull PhotoMessageView photo, @NonNull CircleProgress progress,
      @NonNull CheckBox selectionCheckbox, @NonNull View spacing) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.actionPause = actionPause;
    this.actionRetry = actionRetry;
    this.loader = loader;
    this.photo = photo;
    this.progress = progress;
    this.selectionCheckbox = selectionCheckbox;
    this.spacing = spacing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatPhotoSendingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatPhotoSendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout root itself rather than the parent, and
    // that root is what bind casts.
    View root = inflater.inflate(R.layout.view_chat_photo_sending, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatPhotoSendingBinding bind(@NonNull View rootView) {
    // Eight lookups run in this order. For example, if only spacing is missing, seven children
    // resolve and the exception is raised at the last check, naming spacing.
    ImageView actionCancel = ViewBindings.findChildViewById(rootView, R.id.action_cancel);
    if (actionCancel == null) {
      String missingId = rootView.getResources().getResourceName(R.id.action_cancel);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // actionPause is resolved between cancel and retry, so a layout lacking both pause and retry
    // reports action_pause.
    ImageView actionPause = ViewBindings.findChildViewById(rootView, R.id.action_pause);
    if (actionPause == null) {
      String missingId = rootView.getResources().getResourceName(R.id.action_pause);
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
    // A ViewGroup root that is not a LinearLayout passes all lookups and fails only here with
    // ClassCastException.
    return new ViewChatPhotoSendingBinding((LinearLayout) rootView, actionCancel, actionPause,
        actionRetry, loader, photo, progress, selectionCheckbox, spacing);
  }
}
