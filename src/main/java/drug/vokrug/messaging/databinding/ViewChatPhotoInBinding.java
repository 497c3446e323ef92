/*
 * Binds the incoming photo chat row, a LinearLayout root with seven required child views. The two
 * inflate overloads create the tree detached and optionally attach it, then pass it to bind. bind
 * resolves each child by ID in field order and throws NullPointerException naming the first one
 * missing. Only a fully resolved set reaches the private constructor, so every public field is
 * non-null and fixed for the binding's life. The photo field is typed PhotoMessageView2, unlike
 * the PhotoMessageView used in ViewChatPhotoOutBinding and ViewChatPhotoSendingBinding.
 */
package drug.vokrug.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.messaging.PhotoMessageView2;
import drug.vokrug.messaging.R;
import drug.vokrug.uikit.widget.progressbar.MaterialProgressBar;

public final class ViewChatPhotoInBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionUnblur;

  @NonNull
  public final ImageView avatar;

  /**
   * A FrameLayout found by ID below the root, typed separately from avatar.
   */
  @NonNull
  public final FrameLayout avatarStroke;

  @NonNull
  public final MaterialProgressBar loader;

  @NonNull
  public final PhotoMessageView2 photo;

  @NonNull
  public final CheckBox selectionCheckbox;

  @NonNull
  public final View spacing;

  /**
   * Private, so instances come only from bind, which ensures every argument is non-null.
   */
  private ViewChatPhotoInBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionUnblur,
      @NonNull ImageView avatar, @NonNull FrameLayout avatarStroke,
      @NonNull MaterialProgressBar loader, @NonNull PhotoMessageView2 photo,
      @NonNull CheckBox selectionCheckbox, @NonNull View spacing) {
    this.rootView = rootView;
    this.actionUnblur = actionUnblur;
    this.avatar = avatar;
    this.avatarStroke = avatarStroke;
    this.loader = loader;
    this.photo = photo;
    this.selectionCheckbox = selectionCheckbox;
    this.spacing = spacing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatPhotoInBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatPhotoInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // and bind needs that root to cast to LinearLayout.
    View root = inflater.inflate(R.layout.view_chat_photo_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatPhotoInBinding bind(@NonNull View rootView) {
    // Seven lookups follow in field order. For example, if loader is absent, actionUnblur, avatar
    // and avatarStroke are found, the fourth check throws, and photo onward are never searched.
    ImageView actionUnblur = ViewBindings.findChildViewById(rootView, R.id.action_unblur);
    if (actionUnblur == null) {
      String missingId = rootView.getResources().getResourceName(R.id.action_unblur);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ImageView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
    if (avatar == null) {
      String missingId = rootView.getResources().getResourceName(R.id.avatar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    FrameLayout avatarStroke = ViewBindings.findChildViewById(rootView, R.id.avatar_stroke);
    if (avatarStroke == null) {
      String missingId = rootView.getResources().getResourceName(R.id.avatar_stroke);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    MaterialProgressBar loader = ViewBindings.findChildViewById(rootView, R.id.loader);
    if (loader == null) {
      String missingId = rootView.getResources().getResourceName(R.id.loader);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    PhotoMessageView2 photo = ViewBindings.findChildViewById(rootView, R.id.photo);
    if (photo == null) {
      String missingId = rootView.getResources().getResourceName(R.id.photo);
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
    // A root that is a ViewGroup but not a LinearLayout passes every lookup and fails only at this
    // cast with ClassCastException.
    return new ViewChatPhotoInBinding((LinearLayout) rootView, actionUnblur, avatar, avatarStroke,
        loader, photo, selectionCheckbox, spacing);
  }
}
